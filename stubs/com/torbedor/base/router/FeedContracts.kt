// Stand-in for the feed plug-in's contracts: its feed pages and its player provider.
package com.torbedor.base.router

import android.os.Bundle
import com.torbedor.app.vod.scene.api.VodItem

interface OnFeedFragmentStatusListener {
    fun onPageSelected(position: Int, videoItem: VodItem?)
}

interface IFeedFragment {
    fun setOnFeedFragmentStatusListener(listener: OnFeedFragmentStatusListener)

    fun getCurrentVideoItem(): VodItem?

    fun getSelectPosition(): Int

    fun getShowEventName(): String?

    fun getClickEventName(): String?

    fun setBottomMargin(margin: Int)
}

interface IPlayerProvider {
    fun getShowVideoCount(): Int

    fun gotoPlayPage(shortPlayId: Int, episode: Int, extra: Bundle?)
}
