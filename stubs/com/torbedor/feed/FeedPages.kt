// Stand-in for the feed plug-in: plain feed pages routed at the paths that the collect page asks
// for, and its player provider. A page holds a few items (one a mid-feed ad), shows the selected
// one and tells the provider and its listener when an item is shown; its bottom margin
// outlives a page recreated from saved state.
package com.torbedor.feed

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.torbedor.app.track.ITrackable
import com.torbedor.app.vod.scene.api.VodItem
import com.torbedor.base.bean.AdMiddleFeedData
import com.torbedor.base.router.IFeedFragment
import com.torbedor.base.router.IPlayerProvider
import com.torbedor.base.router.OnFeedFragmentStatusListener
import com.torbedor.router.annotation.Route
import com.torbedor.router.api.Router

abstract class FeedPage(private val color: String) : Fragment(), IFeedFragment, ITrackable {
    val route: String = javaClass.getAnnotation(Route::class.java)!!.path
    val items = listOf(VodItem(1), VodItem(2), AdMiddleFeedData(3), VodItem(4))
    var showEvent: String? = route.substringAfterLast('/') + "_bottom_ad_show"
    var appliedMargin = 0
    private var selected = 0
    private var listener: OnFeedFragmentStatusListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appliedMargin = savedInstanceState?.getInt("bottom_margin") ?: appliedMargin
    }

    override fun onSaveInstanceState(outState: Bundle) = outState.putInt("bottom_margin", appliedMargin)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            setBackgroundColor(Color.parseColor(color))
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setBottomMargin(appliedMargin)
        show()
    }

    /** The user moves the feed to another item. */
    fun selectItem(position: Int) {
        selected = position
        show()
        listener?.onPageSelected(position, items[position])
    }

    private fun show() {
        (view as? TextView)?.text = "$route\nitem ${selected + 1} of ${items.size}"
        (Router.getInstance().getProvider(FeedProviderImpl.PATH) as? FeedProviderImpl)?.let { it.shownVideos++ }
    }

    override fun setOnFeedFragmentStatusListener(listener: OnFeedFragmentStatusListener) {
        this.listener = listener
    }

    override fun getCurrentVideoItem(): VodItem? = items[selected]

    override fun getSelectPosition(): Int = selected

    override fun getShowEventName(): String? = showEvent

    override fun getClickEventName(): String? = route.substringAfterLast('/') + "_bottom_ad_click"

    override fun setBottomMargin(margin: Int) {
        appliedMargin = margin
        (view?.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.bottomMargin = margin
            view?.requestLayout()
        }
    }
}

@Route(path = "/plugin/pluginwebdiff_feed_sukan_eva/player/chase_main")
class ChaseFeedPage : FeedPage("#FF37474F")

@Route(path = "/plugin/pluginwebdiff_feed_sukan_eva/player/contentStore")
class ContentStorePage : FeedPage("#FF4E342E")

@Route(path = "/plugin/pluginwebdiff_feed_sukan_eva/player/theaterFeed")
class TheaterFeedPage : FeedPage("#FF1B5E20")

@Route(path = FeedProviderImpl.PATH)
class FeedProviderImpl : IPlayerProvider {
    var shownVideos = 0
    val opened = mutableListOf<Pair<Int, Int>>()

    override fun getShowVideoCount(): Int = shownVideos

    override fun gotoPlayPage(shortPlayId: Int, episode: Int, extra: Bundle?) {
        opened.add(shortPlayId to episode)
    }

    companion object {
        const val PATH = "/plugin/pluginwebdiff_feed_sukan_eva/feed/FeedProviderImpl"
    }
}
