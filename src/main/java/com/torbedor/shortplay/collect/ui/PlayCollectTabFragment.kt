/*
 * Hosts a tabbed page in which a TabLayout and a ViewPager2 share one list of tab names. The order
 * of that list fixes each page index for the FragmentAdapter, for the titles and for every lookup
 * by name or index. onCreateView inflates a themed layout, and initView then wires it in a fixed
 * order: badge, pager and start tab, tabs, bottom banner ad manager, and finally a guide pointing
 * at the SHORT_PLAY tab. A bottom banner ad is requested on every tab selection and on resume,
 * based on the current feed fragment's position. The ad callback pushes a bottom margin into every
 * feed fragment and records tracking events.
 */
package com.torbedor.shortplay.collect.ui

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.qihoo360.replugin.c
import com.torbedor.ad.api.AdProxy
import com.torbedor.ad.api.Callback
import com.torbedor.ad.api.IAdPosManager
import com.torbedor.app.track.ITrackable
import com.torbedor.app.track.doTrackEvent
import com.torbedor.app.track.putIfAbsent
import com.torbedor.app.vod.scene.api.VodItem
import com.torbedor.base.FragmentBase
import com.torbedor.base.bean.AdMiddleFeedData
import com.torbedor.base.router.IFeedFragment
import com.torbedor.base.router.IPlayerProvider
import com.torbedor.base.router.OnFeedFragmentStatusListener
import com.torbedor.base.theme.ThemeProvider
import com.torbedor.eva.collect.impl.CollectProviderImpl
import com.torbedor.eva.collect.impl.FragmentPageChangeCallback
import com.torbedor.eva.main.api.IABConfigProvider
import com.torbedor.modulep.router.PluginRouterClient
import com.torbedor.router.annotation.Module
import com.torbedor.router.annotation.Route
import com.torbedor.router.api.Router
import com.torbedor.shortplay.collect.CollectPluginInfo
import com.torbedor.shortplay.collect.ui.adapter.FragmentAdapter
import com.torbedor.shortplay.collect.ui.view.BadgeView
import com.torbedor.shortplay.mine.impl.R
import com.torbedor.utils.LOG
import com.torbedor.utils.Util
import com.torbedor.utils.db.SPHelperTemp
import com.torbedor.utils.extension.getDp

import java.text.SimpleDateFormat

import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * The FragmentPageChangeCallback overrides are toTabByName, toTabByIndex, getTabIndex and
 * getCurrentTabName. This instance stores itself in CollectProviderImpl.fragmentPageChangeCallback
 * so the tabs can be switched through that field.
 */
@Module("pluginwebdiff_hometab_sukan_eva")
@Route(path = "/collect/collectpage")
class PlayCollectTabFragment : FragmentBase(), FragmentPageChangeCallback {
    private var guideView: View? = null
    private var handler: Handler? = null

    /**
     * These are set by initView from the inflated root, so they stay null until onCreateView has
     * run and every use goes through a safe call.
     */
    private var collectTab: TabLayout? = null
    private var collectViewpage: ViewPager2? = null
    private var ivShortPlayGuide: View? = null

    /**
     * The when subject is the literal "MAIN_TYPE_SHORT", so the list built here is CHASE,
     * SHORT_PLAY, THEATER in that order, and a name's index in it is its page index.
     */
    private val tabList by lazy {
        when ("MAIN_TYPE_SHORT") {
            "MAIN_TYPE_SHORT" -> {
                mutableListOf<String>().apply {
                    add("CHASE")
                    add("SHORT_PLAY")
                    add("THEATER")
                }
            }
            else -> {
                mutableListOf<String>().apply {
                    add("CHASE")
                    add("FOLLOW")
                    add("SHORT_PLAY")
                    val config = Router.getInstance().getProvider("/main/main/ab/") as? IABConfigProvider
                    if (config?.isChannelThird == true || config?.isChannelFirst == true) {
                        add("THEATER")
                    }
                    add("RECOMMENDED")
                }
            }
        }
    }
    /**
     * Titles are matched to tab names one by one, so a name with no branch adds no title and the
     * list would come out shorter than tabList; users of it check the index range first.
     */
    private val tabTitles by lazy {
        val resources = c.getPluginContext().resources
        mutableListOf<String>().apply {
            tabList.forEach {
                when (it) {
                    "RECOMMENDED" -> add(resources.getString(R.string.play_collect_tab_of_recommend))
                    "THEATER" -> add(resources.getString(R.string.play_collect_tab_of_preference))
                    "CHASE" -> add(resources.getString(R.string.play_collect_tab_of_chase))
                    "FOLLOW" -> add(resources.getString(R.string.play_collect_tab_of_follow))
                    "SHORT_PLAY" -> add(resources.getString(R.string.play_collect_tab_of_theater))
                }
            }
        }
    }
    private var adapter: FragmentAdapter? = null
    /**
     * Set in initBadgeView, which initView calls before initTab, so the setUpdateBadge call at the
     * end of initTab finds it initialized.
     */
    lateinit var badgeView: BadgeView
    private var mRootView: View? = null

    private var bannerAdCTR = false

    /**
     * Stays null until initBannerAdPosManager runs with an attached activity, and every use is a
     * safe call. Ad requests made before then, such as those from tab selection inside initTab,
     * therefore do nothing.
     */
    private var bannerAdPosManager: IAdPosManager? = null

    /**
     * TabLayoutMediator calls this for each page. The range check keeps a short tabTitles list
     * from throwing; such a tab just has no text.
     */
    private val tabConfigurationStrategy: TabLayoutMediator.TabConfigurationStrategy =
        TabLayoutMediator.TabConfigurationStrategy { tab, position ->
            if (position in tabTitles.indices) {
                tab.text = tabTitles[position]
            }
        }
    /**
     * Keys for the Bundles exchanged with the ad position manager: the request position going out
     * and the show flag and height coming back in the reply.
     */
    private val AD_START_IN_POSITION = "ad_start_in_position"
    private val BOTTOM_BANNER_SHOW = "param_bottom_banner_show"
    private val BOTTOM_BANNER_HEIGHT = "param_bottom_banner_height"

    /**
     * Inflates with a theme context built from the plugin context under the name
     * "Theme_Appcompat", the same context onCreateView uses for the layout.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        return LayoutInflater.from(ThemeProvider.getInstance()
            .getThemeContextByName(c.getPluginContext(), "Theme_Appcompat"))
    }

    override fun onConfigRequestSuccess() {
    }

    /**
     * Requests a bottom ad for the current page in one of three ways: with position 0 when the
     * page is not a feed, at once from the feed's selected position, and again on each later page
     * change inside that feed.
     */
    private fun checkPosition() {
        val posNow = collectViewpage?.currentItem ?: -1
        val iFeedFragment = adapter?.getFragments()?.get(posNow) as? IFeedFragment

        // When the current page is not a feed there is no video position, so the ad is asked for
        // at position 0 with canPlay false.
        if (iFeedFragment == null) {
            requestBottomVideoAd(0,false)
        }

        // This replaces the feed's listener each time it is called, so only one callback per feed
        // stays active even though tab selection and resume both call here.
        iFeedFragment?.setOnFeedFragmentStatusListener(object : OnFeedFragmentStatusListener {
            override fun onPageSelected(position: Int, videoItem: VodItem?) {
                // Positions are 1-based for the ad manager, so feed item 0 becomes 1. canPlay is
                // false while the selected item is itself an AdMiddleFeedData.
                requestBottomVideoAd(position + 1,videoItem !is AdMiddleFeedData)
            }
        })

        // Covers the item already on screen, since the listener above only fires on later page
        // changes.
        iFeedFragment?.let { feed ->
            val videoItem = feed.getCurrentVideoItem()
            requestBottomVideoAd(feed.getSelectPosition() + 1,videoItem !is AdMiddleFeedData)
        }
    }

    /**
     * Sends the request as a float under AD_START_IN_POSITION together with the canPlay flag. If
     * the feed plugin provider is found, its shown-video count overrides the position passed in.
     */
    private fun requestBottomVideoAd(position: Int, canPlay: Boolean) {
        val playerProvider = PluginRouterClient.getProvider(
            "pluginwebdiff_hometab_sukan_eva",
            "/plugin/pluginwebdiff_feed_sukan_eva/feed/FeedProviderImpl"
        ) as? IPlayerProvider
        // 有播放器时以已展示的视频数作为广告位置
        val adPosition = playerProvider?.getShowVideoCount() ?: position
        // Without an attached activity no ad is loaded.
        activity?.let {
            bannerAdPosManager?.loadAd(it, Bundle().apply {
                putFloat(AD_START_IN_POSITION, adPosition.toFloat())
                putBoolean("canPlay", canPlay)
            })
        }
    }

    /**
     * Anchors the badge to the view of the first tab (index 0, CHASE). It is skipped while the
     * TabLayout has no tabs.
     */
    fun setUpdateBadge() {
        val tabCount = collectTab?.tabCount ?: 0
        if (tabCount > 0) {
            collectTab?.getTabAt(0)?.view?.let {
                badgeView.setTargetView(it)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LOG.D(TAG, "onDestroy")
    }

    private fun dismissGuide() {
        handler?.removeCallbacksAndMessages(null)
        guideView?.let {
            (mRootView as? ConstraintLayout)?.removeView(it)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Log.d(TAG, "onActivityCreated")
    }

    /**
     * Pausing and resuming are forwarded to the ad manager so the bottom banner is hidden and
     * restored with the page.
     */
    override fun onPause() {
        super.onPause()
        LOG.D(TAG, "onPause")
        bannerAdPosManager?.onAdHide(activity, null)
    }

    override fun onResume() {
        super.onResume()
        // Registered again on each resume so that the page most recently resumed is the one held
        // in CollectProviderImpl. The ad is then requested for the current tab before the banner
        // resumes.
        CollectProviderImpl.fragmentPageChangeCallback = this
        checkPosition()
        bannerAdPosManager?.onAdResume(activity, null)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            : View? {
        // Registered here as well as in onResume so the callback is in place as soon as the view
        // exists.
        CollectProviderImpl.fragmentPageChangeCallback = this
        mRootView = LayoutInflater.from(
            ThemeProvider.getInstance()
                .getThemeContextByName(c.getPluginContext(), "Theme_Appcompat")
        ).inflate(R.layout.fragment_collect_tab_layout, container, false)
        initView()
        return mRootView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate")
    }

    /**
     * The order matters: initTab needs the adapter and start page from initRecyclerView to mark
     * the selected tab, and needs badgeView for setUpdateBadge. initShortPlayGuide needs the tab
     * custom views made by initTab.
     */
    private fun initView() {
        mRootView?.apply {
            // Tags let other code find the float container and the pager by tag rather than by id.
            findViewById<View>(R.id.float_parent)?.tag = "tag_red_float_parent"
            collectViewpage = findViewById(R.id.collect_viewpage)
            collectViewpage?.tag = "tag_home_page_viewpager"
            collectTab = findViewById(R.id.collect_tab)
            ivShortPlayGuide = findViewById(R.id.iv_short_play_guide)
        }
        // The tab bar and float container are pushed below the status bar by giving them a top
        // margin of its height.
        collectTab?.layoutParams?.apply {
            if (this is ConstraintLayout.LayoutParams) {
                this.topMargin = Util.getStatusBarHeight()
            }
        }
        (mRootView?.findViewById<View>(R.id.float_parent)?.layoutParams as? ConstraintLayout.LayoutParams)?.topMargin = Util.getStatusBarHeight()
        initBadgeView()
        initRecyclerView()
        initTab()
        initBannerAdPosManager()
        initShortPlayGuide()
    }

    private fun initBannerAdPosManager() {
        val param = Bundle().apply {
            // 广告指定位置ID
            putString("adPos", "VIDEO_END_SCREEN")
            // 广告展示来源ID
            putString("from", "hometab")
        }

        activity?.let {
            // The manager places the banner in fl_bottom and answers through the Callback whenever
            // the banner's visibility changes.
            bannerAdPosManager = AdProxy.getAdPosManager(
                it,
                mRootView?.findViewById<FrameLayout>(R.id.fl_bottom),
                param,
                object : Callback {
                    override fun onReply(reply: Bundle?, vararg param: Any?) {
                        if (reply == null) {
                            return
                        }
                        val isShow = reply.getBoolean(BOTTOM_BANNER_SHOW, false)
                        val height = reply.getInt(BOTTOM_BANNER_HEIGHT, 0)
                        LOG.I("播放器底通广告_", "是否展示低通：$isShow, 低通高度dp：$height")
                        // When the banner is shown, every feed fragment gets a 48dp bottom margin
                        // so its content is not covered, and the show event is tracked. When it is
                        // hidden, the margin goes back to 0 and the close event is tracked.
                        if (isShow){
                            bannerAdCTR = reply.getBoolean("show_ctr", false)
                            setBottomMargin(Util.dipToPixel2(48))
                            showBannerAdEvent()
                        } else {
                            bannerAdCTR = false
                            setBottomMargin(0)
                            clickCloseBannerAdEvent()
                        }
                    }
                }
            )

        }
    }

    private fun initBadgeView() {
        val context = c.getPluginContext()
        badgeView = BadgeView(context)
        badgeView.setBadgeMargin(0, 0, -15, 0)
        badgeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10.0f)
        badgeView.setTextColor(c.getPluginContext().resources.getColor(R.color.color_white))
        badgeView.setBackgroundResource(R.drawable.bg_badgeview)
    }

    private fun initRecyclerView() {
        // The adapter must be set before setCurrentItem below and before TabLayoutMediator
        // attaches in initTab.
        adapter = FragmentAdapter(this, tabList)
        collectViewpage?.let { viewPager ->
            viewPager.adapter = adapter
            viewPager.isUserInputEnabled = true
            // Start tab choice: SHORT_PLAY when isToShortPlayTabDefault holds, and its index is
            // also stored in CollectPluginInfo.initIndex. Otherwise the name stored in preferences
            // is used, THEATER by default. A name not in tabList falls back to page 0 in
            // toTabByName.
            if (isToShortPlayTabDefault()) {
                CollectPluginInfo.initIndex = tabList.indexOf("SHORT_PLAY")
                toTabByName("SHORT_PLAY")
            } else {
                val selectTabName = getSelectTabName()
                toTabByName(selectTabName)
            }
            // 更改viewpage2的敏感度
            touchSlop(viewPager, 2.0f)
        }
    }

    /**
     * 投放来源为剧场或带有待播视频ID时，默认进入短剧tab
     */
    private fun isToShortPlayTabDefault(): Boolean {
        // Checks two preference values: a source of "theater" or a non-empty pending video id
        // selects the short play tab.
        if ("theater" == SPHelperTemp.getInstance().getString("KEY_TOUFANG_SOURCE", "")) {
            return true
        }
        return !TextUtils.isEmpty(SPHelperTemp.getInstance().getString("EXTRA_PLAY_VIDEO_ID", ""))
    }

    /**
     * Makes the pager need a longer drag before a swipe starts. It does this by reading the
     * private mRecyclerView of ViewPager2 and scaling its private mTouchSlop. Any reflection
     * failure is swallowed by runCatching and the default slop stays.
     */
    private fun touchSlop(viewPager: ViewPager2, multiple: Float) {
        runCatching {
            // 获取mRecyclerView
            val mRecyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            mRecyclerViewField.isAccessible = true
            val mRecyclerView = mRecyclerViewField[viewPager] as RecyclerView
            // 获取mTouchSlop并修改
            val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            touchSlopField.isAccessible = true
            val touchSlop = touchSlopField[mRecyclerView] as Int
            // For example, a slop of 8 px with multiple 2.0 becomes 16 px; the product is
            // truncated by toInt.
            touchSlopField[mRecyclerView] = (touchSlop * multiple).toInt()
        }
    }

    private fun initTab() {
        collectTab?.run {
            LOG.e("initTab")
            // Removes the ripple and the built-in indicator; the selection look comes only from
            // the custom view's line and text styling below.
            tabRippleColor = ColorStateList.valueOf(Color.TRANSPARENT)
            setUnboundedRipple(true)
            setSelectedTabIndicator(0)
            setTabPadding(0)
            // Tabs are styled through their custom views, so this listener only works after the
            // loop below has set those views.
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.customView?.findViewById<TextView>(R.id.tab_text)?.let {
                        selectTab(it)
                    }
                    tab?.customView?.findViewById<View>(R.id.line)?.let {
                        it.visibility = View.VISIBLE
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.customView?.findViewById<TextView>(R.id.tab_text)?.let {
                        unSelectTab(it)
                    }
                    tab?.customView?.findViewById<View>(R.id.line)?.let {
                        it.visibility = View.GONE
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }
            })
        }
        // Built with autoRefresh and smoothScroll true, so tabs are rebuilt from
        // tabConfigurationStrategy whenever the adapter changes.
        collectTab?.let { tabLayout ->
            collectViewpage?.let { viewPager ->
                TabLayoutMediator(tabLayout,
                    viewPager,
                    true,
                    true,
                    tabConfigurationStrategy).attach()
            }
        }
        // Gives each tab the tab_layout custom view and styles it according to the pager's current
        // item, because the selection listener does not fire for the tab already selected.
        for (i in 0..<tabTitles.size) {
            // Stops at the first missing tab, which also skips setUpdateBadge below.
            val tab = collectTab?.getTabAt(i) ?: return
            if (i == 0) {
                tab.text = tabTitles[0]
            }
            tab.setCustomView(R.layout.tab_layout)
            tab.customView?.findViewById<View>(R.id.line)?.let {
                if (i == collectViewpage?.currentItem) {
                    it.visibility = View.VISIBLE
                } else {
                    it.visibility = View.GONE
                }
                if ("MAIN_TYPE_SHORT" == "MAIN_TYPE_SHORT") {
                    it.layoutParams.width = 12.getDp().toInt()
                    it.layoutParams.height = 3.getDp().toInt()
                }
            }
            tab.customView?.findViewById<TextView>(R.id.tab_text)?.let {
                it.text = tabTitles[i]
                if (i == collectViewpage?.currentItem) {
                    // selectTab also calls checkPosition, which here does nothing because the ad
                    // manager is not created yet.
                    selectTab(it)
                } else {
                    unSelectTab(it)
                }
            }
            // Long press is disabled, and on Android O and later the tooltip is emptied, so a long
            // press on a tab shows nothing.
            tab.view.isLongClickable = false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                tab.view.tooltipText = ""
            }
        }


        setUpdateBadge()
    }

    @SuppressLint("SimpleDateFormat")
    private fun initShortPlayGuide() {
        // The date is stored as local yyyyMMdd text and compared as a plain string.
        val shortPlayGuideDate = SPHelperTemp.getInstance().getString(KEY_SHORT_PLAY_GUIDE_DATE, "")
        val shortPlayGuideCount = SPHelperTemp.getInstance().getInt(KEY_SHORT_PLAY_GUIDE_COUNT, 0)
        val today = SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis())
        // The guide shows at most once per calendar day (local yyyyMMdd) and at most 5 times in
        // total, and not when the page opens on SHORT_PLAY. The date and count are written before
        // it is shown.
        if (shortPlayGuideCount >= 5 || shortPlayGuideDate == today || getCurrentTabName() == "SHORT_PLAY") {
            // When the guide is not shown, its image is released instead of only being hidden.
            clearDrawable(ivShortPlayGuide)
            return
        }
        SPHelperTemp.getInstance().setString(KEY_SHORT_PLAY_GUIDE_DATE, today)
        SPHelperTemp.getInstance().setInt(KEY_SHORT_PLAY_GUIDE_COUNT, shortPlayGuideCount + 1)
        // Hides the guide and frees its image the first time the user lands on SHORT_PLAY.
        collectViewpage?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (getCurrentTabName() == "SHORT_PLAY") {
                    ivShortPlayGuide?.isGone = true
                    clearDrawable(ivShortPlayGuide)
                }
            }
        })
        // Runs after layout through post so the tab's screen position and width are known.
        collectTab?.getTabAt(getTabPosition("SHORT_PLAY"))?.customView?.let { customView ->
            customView.post {
                val location = IntArray(2)
                customView.getLocationOnScreen(location)
                (ivShortPlayGuide?.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    // This centres the guide under the tab with a 59dp offset. For example, a tab
                    // at x=300 px with width 100 px, at a density where 59dp is 177 px, gives 300
                    // + 50 − 177 = 173 px.
                    it.leftMargin = location[0] + customView.width / 2 - 59.getDp().toInt()
                }
                lifecycleScope.launch {
                    // 展示短剧引导
                    ivShortPlayGuide?.isGone = false
                }
            }
        }
    }

    /**
     * Clears the drawable's callback before removing it so the drawable keeps no reference to this
     * view; views that are not ImageViews are ignored.
     */
    fun clearDrawable(imageView: View?) {
        (imageView as? ImageView)?.apply {
            drawable?.callback = null
            setImageDrawable(null)
        }
    }

    /**
     * Returns null when the current item is outside tabList, and uses index 0 when the pager is
     * not created yet.
     */
    override fun getCurrentTabName(): String? {
        return tabList.getOrNull(collectViewpage?.currentItem ?: 0)
    }

    /**
     * Returns -1 for a name not in tabList; if a name appears more than once, the last index wins.
     */
    private fun getTabPosition(tabName: String): Int {
        var position = -1
        tabList.forEachIndexed { index, name ->
            if (tabName == name) {
                position = index
            }
        }
        return position
    }

    /**
     * Besides the styling, this triggers the bottom ad request for the newly selected page.
     */
    private fun selectTab(tabText: TextView) {
        tabText.setTextColor(Color.parseColor("#FFFFFFFF"))
        checkPosition()
        if ("MAIN_TYPE_SHORT" == "MAIN_TYPE_SHORT") {
            tabText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0f)
        }
    }

    private fun showGuide() {
        if (SPHelperTemp.getInstance().getBoolean(HAS_SHOWED_REDPACKAGE, false)) {
            return
        }

        (mRootView as? ConstraintLayout)?.let {
            val pluginContext = c.getPluginContext()
            guideView = ImageView(pluginContext)
            val width = 202.getDp().toInt()
            val height = 47.getDp().toInt()
            val guideLayoutParams = ConstraintLayout.LayoutParams(width, height)
            guideLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            guideLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID

            it.addView(guideView, guideLayoutParams)
        }
        SPHelperTemp.getInstance().setBoolean(HAS_SHOWED_REDPACKAGE, true)

        handler = Handler(Looper.getMainLooper())
        handler!!.postDelayed({
            dismissGuide()
        }, 5000)
    }

    /**
     * 获取默认选中的tab页名称
     */
    private fun getSelectTabName(): String {
        return SPHelperTemp.getInstance()
            .getString("main_page_default_selected", "THEATER")
    }

    /**
     * Only the colour differs from selectTab: the same white with alpha 0x99, at the same 18dp
     * size.
     */
    private fun unSelectTab(tabText: TextView) {
        tabText.setTextColor(Color.parseColor("#99FFFFFF"))
        if ("MAIN_TYPE_SHORT" == "MAIN_TYPE_SHORT") {
            tabText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0f)
        }
    }

    /**
     * Jumps without animation. An unknown name leaves position at 0, so it selects the first tab.
     */
    override fun toTabByName(tabName: String) {
        var position = 0
        tabList.forEachIndexed { index, name ->
            if (tabName == name) {
                position = index
            }
        }
        collectViewpage?.setCurrentItem(position, false)
    }

    /**
     * The index is passed straight to setCurrentItem without a range check here.
     */
    override fun toTabByIndex(index: Int) {
        collectViewpage?.setCurrentItem(index, false)
    }

    override fun getTabIndex(): Int? {
        return collectViewpage?.currentItem
    }



    /**
     * 底部广告区关闭按钮展示埋点
     */
    fun showBannerAdEvent(){
        // Looks up the current page fragment twice, once as ITrackable for sending and once as
        // IFeedFragment for the event name. The event is sent only when both are present and the
        // name is non-null.
        val posNow = collectViewpage?.currentItem ?: -1
        val trackable = adapter?.getFragments()?.get(posNow) as? ITrackable
        val iFeedFragment = adapter?.getFragments()?.get(posNow) as? IFeedFragment
        val showEventName = iFeedFragment?.getShowEventName()
        if (showEventName != null) {
            trackable?.apply {
                doTrackEvent(showEventName, JSONObject().apply {
                    putIfAbsent("position", "底部广告区关闭按钮")
                }
                )
            }
        }
    }

    /**
     * 底部广告区关闭按钮点击埋点
     */
    fun clickCloseBannerAdEvent(){
        // Mirrors showBannerAdEvent but uses the feed's click event name; it is called when the ad
        // reply reports the banner as not shown.
        val posNow = collectViewpage?.currentItem ?: -1
        val trackable = adapter?.getFragments()?.get(posNow) as? ITrackable
        val iFeedFragment = adapter?.getFragments()?.get(posNow) as? IFeedFragment
        val clickEventName = iFeedFragment?.getClickEventName()
        if (clickEventName != null) {
            trackable?.apply {
                doTrackEvent(clickEventName, JSONObject().apply {
                    putIfAbsent("position", "底部广告区关闭按钮")
                }
                )
            }
        }
    }

    fun onEditModeChanged(status: Boolean) {
        // 编辑模式中禁止viewpager滑动
        collectViewpage?.isUserInputEnabled = !status
    }

    /**
     * Applies the same margin to every fragment the adapter returns that is an IFeedFragment. A
     * throw from one fragment is logged and does not stop the others.
     */
    fun setBottomMargin(margin: Int) {
        adapter?.getFragments()?.run {
            forEach { f ->
                LOG.i(TAG + "#setBottomMargin margin: " + margin + " f: " + f)
                try {
                    (f as? IFeedFragment)?.setBottomMargin(margin)
                } catch (t: Throwable) {
                    LOG.e(t)
                }
            }
        }
    }

    /**
     * The string constants here are preference keys; the guide count and date keys are read and
     * written by initShortPlayGuide.
     */
    companion object {
        const val TAG = "PlayCollectTabFragment"
        const val AB_KEY_SHOW_SHORT_PLAY = "f_42AA82B91FC44684B383F1B7A99550F1"
        const val HAS_SHOWED_REDPACKAGE = "HAS_SHOWED_REDPACKAGE"
        const val KEY_SHORT_PLAY_GUIDE_COUNT = "KEY_SHORT_PLAY_GUIDE_COUNT"
        const val KEY_SHORT_PLAY_GUIDE_DATE = "KEY_SHORT_PLAY_GUIDE_DATE"
    }
}
