package com.torbedor.shortplay.collect.ui.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torbedor.router.api.Router
import com.torbedor.utils.LOG

class FragmentAdapter(fragment: Fragment, tabList: List<String>) : FragmentStateAdapter(fragment) {
    // 存储页面的Fragment
    private val fragments: MutableList<Fragment>

    // Positions whose listed instance the pager has already shown
    private val shown = mutableSetOf<Int>()

    fun getFragments() = fragments

    /**
     * Every fragment is built here, all at once, when the adapter is created.
     */
    init {
        val fragmentList = mutableListOf<Fragment>()
        // Tab names not matched below add no fragment, so positions can drift from tabList
        // indices.
        tabList.forEach {
            when(it){
                "RECOMMENDED" -> {
                    fragmentList.add(
                        Router.getInstance().getFragment("/plugin/pluginwebdiff_feed_sukan_eva/player/recommendFeed")) }

                "THEATER" -> {
                    fragmentList.add(
                        Router.getInstance().getFragment("/plugin/pluginwebdiff_feed_sukan_eva/player/theaterFeed")) }

                "CHASE" -> {
                    val chase = Router.getInstance().getFragment("/plugin/pluginwebdiff_feed_sukan_eva/player/chase_main")
                    val bundle = Bundle()
                    bundle.putString("TYPE", "MAIN")
                    // Replaces any arguments the routed fragment already had with TYPE=MAIN.
                    chase.arguments = bundle
                    fragmentList.add(chase) }

                "FOLLOW" -> {
                    fragmentList.add(
                        Router.getInstance().getFragment("/plugin/pluginwebdiff_feed_sukan_eva/player/followFeed")) }

                "SHORT_PLAY" -> {
                    fragmentList.add(
                        Router.getInstance().getFragment("/plugin/pluginwebdiff_feed_sukan_eva/player/contentStore")
                    )
                }

            }

        }
        // After a restore the pager shows the pages it saved, so those stand in the list.
        fragments = fragmentList.mapIndexedTo(mutableListOf()) { index, page ->
            fragment.childFragmentManager.findFragmentByTag("f$index")?.also { shown.add(index) } ?: page
        }
    }

    /**
     * Returns the prebuilt instance the first time a position is shown. A page that the pager
     * dropped and shows again gets a new instance of the same class and arguments, which then
     * stands in the list.
     */
    override fun createFragment(position: Int): Fragment {
        LOG.D("onViewCreated","position${position}")
        if (shown.add(position)) {
            return fragments[position]
        }
        val old = fragments[position]
        return old.javaClass.getDeclaredConstructor().newInstance().also {
            it.arguments = old.arguments
            fragments[position] = it
        }
    }

    override fun getItemCount(): Int = fragments.size
}
