/*
 * Extension helpers for the collect UI: resolve colors and drawables from int resource ids through
 * getPluginContext(), open a player page via a routed IPlayerProvider, set private ProgressBar and
 * TabLayout fields by reflection, and load an image into a View.
 */
package com.torbedor.shortplay.collect.ui

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ProgressBar
import com.google.android.material.tabs.TabLayout
import com.qihoo360.replugin.c
import com.torbedor.app.image.api.loadImage
import com.torbedor.base.router.IPlayerProvider
import com.torbedor.modulep.router.PluginRouterClient

fun Int.getColor() = c.getPluginContext().resources.getColor(this)

fun Int.getDrawable(): Drawable = c.getPluginContext().resources.getDrawable(this)

/**
 * The receiver is passed as the play id; if the router returns null or a non-IPlayerProvider, the
 * safe cast makes the call do nothing.
 */
fun Int.gotoPlay(episodeId: Int = 1) {
    val provider =
        PluginRouterClient.getProvider(
            "pluginwebdiff_hometab_sukan_eva",
            "/plugin/pluginwebdiff_feed_sukan_eva/feed/FeedProviderImpl"
        )
    (provider as? IPlayerProvider)?.gotoPlayPage(this, episodeId, null)

}

@SuppressLint("SoonBlockedPrivateApi")
fun ProgressBar.setDuration(duration: Int) {
    // A missing or inaccessible field is swallowed, so the bar keeps its duration.
    runCatching {
        //反射获取私用变量
        val mDuration = this::class.java.getDeclaredField("mDuration").apply {
            isAccessible = true
        }
        mDuration.set(this, duration)
    }
}


fun TabLayout.setTabPadding(padding: Int) {
    // Sets a private TabLayout field by reflection
    fun setField(layout: TabLayout, padding: Int, name: String) {
        val field = layout::class.java.getDeclaredField(name).apply {
            isAccessible = true
        }
        field.set(layout, padding)
    }

    // If any lookup throws, later fields are skipped, earlier ones keep the new padding, and
    // requestLayout is not called.
    runCatching {
        setField(this, padding, "tabPaddingStart")
        setField(this, padding, "tabPaddingTop")
        setField(this, padding, "tabPaddingEnd")
        setField(this, padding, "tabPaddingBottom")
    }.onSuccess {
        this.requestLayout()
    }
}

fun View.zyloadImage(key: Any?) {
    loadImage(key) { }
}
