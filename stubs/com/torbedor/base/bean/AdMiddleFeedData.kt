// Stand-in for the feed plug-in's contract: an ad shown between the videos of a feed.
package com.torbedor.base.bean

import com.torbedor.app.vod.scene.api.VodItem

class AdMiddleFeedData(id: Int) : VodItem(id)
