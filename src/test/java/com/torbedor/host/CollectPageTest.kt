/*
 * Robolectric tests for the collect page that the host activity routes to, plus helpers the ad
 * tests share. openCollectPage builds the activity and runs its pending main-loop work so the
 * fragment and its pages exist, and the extension getters then find the tabs, pager, adapter pages
 * and tab views. The tests cover tab titles and page classes, the first tab chosen from stored
 * preferences and CollectPluginInfo.initIndex, tab styling and ad requests on a switch, page
 * recreation and restore, the provider callback, edit mode, the badge and the short play guide.
 * Preferences set inside a test carry over to each later openCollectPage call in that same test.
 */
package com.torbedor.host

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.torbedor.ad.api.AdProxy
import com.torbedor.eva.collect.impl.CollectProviderImpl
import com.torbedor.feed.ChaseFeedPage
import com.torbedor.feed.ContentStorePage
import com.torbedor.feed.FeedPage
import com.torbedor.feed.TheaterFeedPage
import com.torbedor.shortplay.collect.CollectPluginInfo
import com.torbedor.shortplay.collect.ui.PlayCollectTabFragment
import com.torbedor.shortplay.collect.ui.adapter.FragmentAdapter
import com.torbedor.shortplay.mine.impl.R
import com.torbedor.utils.Util
import com.torbedor.utils.db.SPHelperTemp
import com.torbedor.utils.extension.getDp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.text.SimpleDateFormat

/** Opens the collect page as the host does: the host activity asks the router for it. */
fun openCollectPage(): Pair<ActivityController<HostActivity>, PlayCollectTabFragment> {
    // setup() takes the activity through create, start and resume, and idling the looper runs any
    // work posted during that.
    val controller = Robolectric.buildActivity(HostActivity::class.java).setup()
    ShadowLooper.idleMainLooper()
    // single() throws unless the activity holds exactly one fragment.
    return controller to controller.get().supportFragmentManager.fragments.single() as PlayCollectTabFragment
}

/**
 * These helpers go through requireView, so they work only once the fragment's view exists.
 */
val PlayCollectTabFragment.tabs: TabLayout get() = requireView().findViewById(R.id.collect_tab)
val PlayCollectTabFragment.pager: ViewPager2 get() = requireView().findViewById(R.id.collect_viewpage)
fun PlayCollectTabFragment.feedPages() = (pager.adapter as FragmentAdapter).getFragments()
/**
 * Each tab's custom view holds a tab_text label and a line view, which assertTabSelected checks.
 */
fun PlayCollectTabFragment.tabText(i: Int): TextView = tabs.getTabAt(i)!!.customView!!.findViewById(R.id.tab_text)
fun PlayCollectTabFragment.tabLine(i: Int): View = tabs.getTabAt(i)!!.customView!!.findViewById(R.id.line)

@RunWith(RobolectricTestRunner::class)
class CollectPageTest {
    // A getter, so each use reads the current SPHelperTemp instance.
    private val preferences get() = SPHelperTemp.getInstance()

    @Test
    fun opensWithThreeTitledTabsOverTheRoutedFeedPages() {
        val page = openCollectPage().second
        assertEquals(listOf("Chase", "Short Play", "Theater"), (0..2).map { page.tabText(it).text.toString() })
        val pages = page.feedPages()
        assertEquals(listOf(ChaseFeedPage::class, ContentStorePage::class, TheaterFeedPage::class), pages.map { it::class })
        // Only the first page is checked for a TYPE argument, and it must be MAIN.
        assertEquals("MAIN", pages[0].requireArguments().getString("TYPE"))
        assertTrue(page.tabs.layoutParams.let { it as android.view.ViewGroup.MarginLayoutParams }.topMargin > 0)
    }

    @Test
    fun firstTabFollowsTheStoredSourceAndTheDefaultTabName() {
        // With initIndex at -1 and nothing stored, the page opens on tab 2.
        CollectPluginInfo.initIndex = -1
        assertEquals(2, openCollectPage().second.pager.currentItem)
        // A default name of SHORT_PLAY opens tab 1 and leaves initIndex unchanged. An unknown name
        // falls back to tab 0.
        preferences.setString("main_page_default_selected", "SHORT_PLAY")
        assertEquals(1, openCollectPage().second.pager.currentItem)
        assertEquals(-1, CollectPluginInfo.initIndex)
        preferences.setString("main_page_default_selected", "UNKNOWN")
        assertEquals(0, openCollectPage().second.pager.currentItem)
        // A stored source of theater opens tab 1 over the unknown default name and also sets
        // initIndex to 1.
        preferences.setString("KEY_TOUFANG_SOURCE", "theater")
        assertEquals(1, openCollectPage().second.pager.currentItem)
        assertEquals(1, CollectPluginInfo.initIndex)
        preferences.setString("KEY_TOUFANG_SOURCE", "")
        CollectPluginInfo.initIndex = -1
        // Once the source is cleared and initIndex reset, a stored video id alone opens tab 1 and
        // sets initIndex to 1.
        preferences.setString("EXTRA_PLAY_VIDEO_ID", "42")
        assertEquals(1, openCollectPage().second.pager.currentItem)
        assertEquals(1, CollectPluginInfo.initIndex)
    }

    @Test
    fun tappingOrSwipingStylesTheSelectedTabAndAsksForTheAdAgain() {
        val page = openCollectPage().second
        val requests = AdProxy.lastManager!!.requests
        val before = requests.size
        // A tap and a direct currentItem change must both restyle the tabs and send at least one
        // more ad request.
        page.tabs.getTabAt(1)!!.view.performClick()
        ShadowLooper.idleMainLooper()
        assertTabSelected(page, 1)
        assertTrue(requests.size > before)
        val afterTap = requests.size
        page.pager.currentItem = 0
        ShadowLooper.idleMainLooper()
        assertTabSelected(page, 0)
        assertTrue(requests.size > afterTap)
    }

    @Test
    fun aPageShownAgainOrRestoredIsTheListedInstanceAndKeepsItsMargin() {
        val (controller, page) = openCollectPage()
        (page.pager.getChildAt(0) as RecyclerView).setItemViewCacheSize(0)
        page.pager.currentItem = 0
        ShadowLooper.idleMainLooper()
        val first = page.feedPages()[0]
        page.pager.currentItem = 2
        ShadowLooper.idleMainLooper()
        page.pager.currentItem = 0
        ShadowLooper.idleMainLooper()
        val again = page.feedPages()[0]
        // The adapter's list must hold that new instance, which is resumed and given the 48dp
        // margin again.
        assertNotSame(first, again)
        assertTrue(again.isResumed)
        assertEquals(Util.dipToPixel2(48), (again as FeedPage).appliedMargin)

        // After recreate, the restored fragment's current page must be resumed.
        controller.recreate()
        ShadowLooper.idleMainLooper()
        val restored = controller.get().supportFragmentManager.fragments.single() as PlayCollectTabFragment
        assertTrue(restored.feedPages()[restored.pager.currentItem].isResumed)
    }

    private fun assertTabSelected(page: PlayCollectTabFragment, selected: Int) {
        assertEquals(selected, page.pager.currentItem)
        // Every tab keeps the 18dp size. Only the colour, white or #99FFFFFF, and the line's
        // visibility mark the selected tab.
        val size = 18.getDp()
        for (i in 0..2) {
            val color = if (i == selected) Color.WHITE else Color.parseColor("#99FFFFFF")
            assertEquals(color, page.tabText(i).currentTextColor)
            assertEquals(size, page.tabText(i).textSize, 0.01f)
            assertEquals(if (i == selected) View.VISIBLE else View.GONE, page.tabLine(i).visibility)
        }
    }

    @Test
    fun otherModulesMoveAndReadThePageThroughTheProvider() {
        val (controller, page) = openCollectPage()
        val callback = CollectProviderImpl.fragmentPageChangeCallback!!
        // The open page registers itself as the provider's callback.
        assertSame(page, callback)
        callback.toTabByName("CHASE")
        assertEquals(0, callback.getTabIndex())
        callback.toTabByIndex(2)
        assertEquals("THEATER", callback.getCurrentTabName())
        callback.toTabByName("SHORT_PLAY")
        assertEquals(1, page.pager.currentItem)
        // An unknown tab name moves to index 0.
        callback.toTabByName("NO_SUCH_TAB")
        assertEquals(0, callback.getTabIndex())
        // Clearing the callback and then pausing and resuming must register the same page again.
        CollectProviderImpl.fragmentPageChangeCallback = null
        controller.pause().resume()
        assertSame(page, CollectProviderImpl.fragmentPageChangeCallback)
    }

    @Test
    fun editModeStopsSwipingUntilItEnds() {
        val page = openCollectPage().second
        // Edit mode turns off swiping in the pager, and leaving it turns swiping back on.
        page.onEditModeChanged(true)
        assertFalse(page.pager.isUserInputEnabled)
        page.onEditModeChanged(false)
        assertTrue(page.pager.isUserInputEnabled)
    }

    @Test
    fun badgeSitsOnTheFirstTabAndTabsStillSwitch() {
        val page = openCollectPage().second
        page.badgeView.text = "3"
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, page.badgeView.visibility)
        assertEquals(Color.WHITE, page.badgeView.currentTextColor)
        val tabView = page.tabs.getTabAt(0)!!.view
        assertEquals(0, page.badgeView.top)
        // place() sets right to the host width minus the right margin, so this value puts the
        // badge 15dp past the first tab's right edge.
        assertEquals(tabView.width + 15.getDp().toInt(), page.badgeView.right)
        page.tabs.getTabAt(2)!!.view.performClick()
        page.tabs.getTabAt(0)!!.view.performClick()
        ShadowLooper.idleMainLooper()
        assertTabSelected(page, 0)
        // The badge lives in the tab view's overlay, so removing it there leaves it with no
        // parent.
        tabView.overlay.remove(page.badgeView)
        assertNull(page.badgeView.parent)
    }

    @Test
    fun shortPlayGuideShowsOnceADayUnderTheShortPlayTab() {
        // On the first open the guide shows, today's date is stored as yyyyMMdd and the count
        // becomes 1.
        val page = openCollectPage().second
        val guide = page.requireView().findViewById<ImageView>(R.id.iv_short_play_guide)
        assertEquals(View.VISIBLE, guide.visibility)
        val today = SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis())
        assertEquals(today, preferences.getString(PlayCollectTabFragment.KEY_SHORT_PLAY_GUIDE_DATE, ""))
        assertEquals(1, preferences.getInt(PlayCollectTabFragment.KEY_SHORT_PLAY_GUIDE_COUNT, 0))
        val tab = page.tabs.getTabAt(1)!!.customView!!
        val x = IntArray(2).also { tab.getLocationOnScreen(it) }[0]
        // The left margin centres the guide on tab 1. For example, a tab at x 100 with width 80
        // gives 140 minus 59dp.
        assertEquals(x + tab.width / 2 - 59.getDp().toInt(), (guide.layoutParams as ConstraintLayout.LayoutParams).leftMargin)
        // Tapping the short play tab hides the guide and clears its drawable.
        page.tabs.getTabAt(1)!!.view.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, guide.visibility)
        assertNull(guide.drawable)

        // A second open on the same day does not show the guide.
        assertGuideNotShown()
        // An older date with a stored count of 5 also keeps it hidden.
        preferences.setString(PlayCollectTabFragment.KEY_SHORT_PLAY_GUIDE_DATE, "20000101")
        preferences.setInt(PlayCollectTabFragment.KEY_SHORT_PLAY_GUIDE_COUNT, 5)
        assertGuideNotShown()
    }

    private fun assertGuideNotShown() {
        // Each call opens a fresh page, so the check runs against whatever is stored at that
        // point.
        val guide = openCollectPage().second.requireView().findViewById<ImageView>(R.id.iv_short_play_guide)
        assertEquals(View.GONE, guide.visibility)
        assertNull(guide.drawable)
    }
}
