/*
 * Robolectric tests for the bottom banner slot on the collect page. Each test opens the page with
 * openCollectPage from CollectPageTest.kt and then reads the slot through AdProxy.lastManager.
 * They check the slot's params and container, the bottom margin pushed to every feed page, the
 * tracked show and click events, hiding on pause, and the values each ad request carries.
 */
package com.torbedor.host

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.torbedor.ad.api.AdProxy
import com.torbedor.app.track.TrackLog
import com.torbedor.feed.FeedPage
import com.torbedor.feed.FeedProviderImpl
import com.torbedor.router.annotation.Route
import com.torbedor.router.api.Router
import com.torbedor.shortplay.mine.impl.R
import com.torbedor.utils.Util
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Registered under the theaterFeed route in aCurrentPageThatIsNoFeedStillAsksWithoutPlaying, so
 * the page built for that route is a plain Fragment and not a FeedPage.
 */
@Route(path = "/plugin/pluginwebdiff_feed_sukan_eva/player/theaterFeed")
class NotAFeedPage : Fragment()

@RunWith(RobolectricTestRunner::class)
class BottomAdTest {
    /**
     * A getter, so every read asks the router again. It is read before any test removes the route,
     * because the non-null cast throws once the route is gone.
     */
    private val provider get() = Router.getInstance().getProvider(FeedProviderImpl.PATH) as FeedProviderImpl

    /**
     * TrackLog.events is shared, so it is cleared first to make last() and size reflect only the
     * running test.
     */
    @Before
    fun clearEvents() = TrackLog.events.clear()

    @Test
    fun slotShowsTheBannerAndTheFeedPagesMakeRoomForIt() {
        val page = openCollectPage().second
        val slot = AdProxy.lastManager!!
        assertEquals("VIDEO_END_SCREEN", slot.param.getString("adPos"))
        assertEquals("hometab", slot.param.getString("from"))
        assertEquals(R.id.fl_bottom, slot.container!!.id)
        assertEquals(1, slot.container!!.childCount)
        val feeds = page.feedPages().map { it as FeedPage }
        // While the banner shows, every feed page has a bottom margin of dipToPixel2(48).
        assertTrue(feeds.all { it.appliedMargin == Util.dipToPixel2(48) })
        val (event, params) = TrackLog.events.last()
        assertEquals("theaterFeed_bottom_ad_show", event)
        assertEquals("底部广告区关闭按钮", params.getString("position"))

        // Child 1 of the banner acts as its close button. Clicking it empties the container,
        // resets every margin to 0 and tracks a click event.
        slot.banner!!.let { it as android.view.ViewGroup }.getChildAt(1).performClick()
        assertEquals(0, slot.container!!.childCount)
        assertTrue(feeds.all { it.appliedMargin == 0 })
        assertEquals("theaterFeed_bottom_ad_click", TrackLog.events.last().first)
    }

    @Test
    fun pauseHidesTheSlotAndResumeShowsItAndAsksAgain() {
        val (controller, _) = openCollectPage()
        val slot = AdProxy.lastManager!!
        // Pausing hides the container, and resuming shows it again and sends exactly one more
        // request.
        controller.pause()
        assertEquals(View.GONE, slot.container!!.visibility)
        val before = slot.requests.size
        controller.resume()
        assertEquals(View.VISIBLE, slot.container!!.visibility)
        assertEquals(before + 1, slot.requests.size)
    }

    @Test
    fun nullRepliesAndPagesWithoutAnEventNameChangeNothing() {
        val page = openCollectPage().second
        val slot = AdProxy.lastManager!!
        val feeds = page.feedPages().map { it as FeedPage }
        // A set margin of 7 shows whether a reply changed anything.
        feeds.forEach { it.setBottomMargin(7) }
        val tracked = TrackLog.events.size
        slot.callback.onReply(null)
        assertTrue(feeds.all { it.appliedMargin == 7 })
        // With feeds[2] left without an event name, a shown reply still moves every margin, but
        // the event count stays the same.
        feeds[2].showEvent = null
        slot.callback.onReply(Bundle().apply { putBoolean("param_bottom_banner_show", true) })
        assertTrue(feeds.all { it.appliedMargin == Util.dipToPixel2(48) })
        assertEquals(tracked, TrackLog.events.size)
    }

    @Test
    fun requestsCarryTheShownCountElseTheFeedPositionAndCanPlay() {
        val page = openCollectPage().second
        val slot = AdProxy.lastManager!!
        val feed = page.feedPages()[2] as FeedPage
        feed.selectItem(1)
        // While the feed provider is routed, the request position is its shown-video count.
        assertEquals(provider.getShowVideoCount().toFloat(), slot.requests.last().getFloat("ad_start_in_position"))
        assertTrue(slot.requests.last().getBoolean("canPlay"))
        Router.getInstance().routes.remove(FeedProviderImpl.PATH)
        feed.selectItem(2)
        // Without the provider, selecting item 2 gives position 3, one past the selected index,
        // and canPlay is false.
        assertEquals(3f, slot.requests.last().getFloat("ad_start_in_position"))
        assertFalse(slot.requests.last().getBoolean("canPlay"))
    }

    @Test
    fun aCurrentPageThatIsNoFeedStillAsksWithoutPlaying() {
        // Both registrations happen before the page opens, so the current page is not a FeedPage.
        // Its request then carries position 0 and canPlay false.
        Router.getInstance().register(NotAFeedPage::class.java)
        Router.getInstance().routes.remove(FeedProviderImpl.PATH)
        openCollectPage()
        val request = AdProxy.lastManager!!.requests.last()
        assertEquals(0f, request.getFloat("ad_start_in_position"))
        assertFalse(request.getBoolean("canPlay"))
    }
}
