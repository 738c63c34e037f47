// Stand-in for the feed plug-in's contract: one item of a video feed.
package com.torbedor.app.vod.scene.api

open class VodItem(val id: Int)
