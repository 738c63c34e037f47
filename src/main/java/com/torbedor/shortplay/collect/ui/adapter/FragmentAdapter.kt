package com.torbedor.shortplay.collect.ui.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torbedor.router.api.Router
import com.torbedor.utils.LOG

class FragmentAdapter(fragment: Fragment, tabList: List<String>) : FragmentStateAdapter(fragment) {
    // 存储页面的Fragment
    @get:JvmName("getFragmentList")
    val fragments: List<Fragment>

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
        fragments = fragmentList
    }

    /**
     * Always returns the prebuilt instance for this position, never a new one.
     */
    override fun createFragment(position: Int): Fragment {
        LOG.D("onViewCreated","position${position}")
        return fragments[position]
    }

    override fun getItemCount(): Int = fragments.size
}
