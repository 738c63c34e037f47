// Stand-in for the ad SDK: a plain banner placeholder (a solid bar with the word "AD" and a close
// control) shown in the slot's container, replying shown or hidden through the slot's Callback.
package com.torbedor.ad.api

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.torbedor.utils.Util

interface Callback {
    fun onReply(reply: Bundle?, vararg param: Any?)
}

interface IAdPosManager {
    fun loadAd(activity: Activity, param: Bundle)

    fun onAdHide(activity: Activity?, param: Bundle?)

    fun onAdResume(activity: Activity?, param: Bundle?)
}

object AdProxy {
    /** The last slot handed out, so that a run can see what the page asked of it. */
    var lastManager: BannerAdPosManager? = null

    fun getAdPosManager(activity: Activity, container: FrameLayout?, param: Bundle, callback: Callback): IAdPosManager =
        BannerAdPosManager(container, param, callback).also { lastManager = it }
}

class BannerAdPosManager(val container: FrameLayout?, val param: Bundle, val callback: Callback) : IAdPosManager {
    val requests = mutableListOf<Bundle>()
    var banner: View? = null

    override fun loadAd(activity: Activity, param: Bundle) {
        requests.add(param)
        val container = container ?: return
        if (banner == null) {
            banner = FrameLayout(activity).apply {
                setBackgroundColor(Color.parseColor("#FF1565C0"))
                addView(label(activity, "AD", Gravity.CENTER))
                addView(label(activity, "×", Gravity.CENTER_VERTICAL or Gravity.END).apply {
                    setPadding(Util.dipToPixel2(16), 0, Util.dipToPixel2(16), 0)
                    setOnClickListener { close() }
                })
            }
            container.addView(banner, FrameLayout.LayoutParams(-1, Util.dipToPixel2(BANNER_HEIGHT)))
        }
        reply(true)
    }

    override fun onAdHide(activity: Activity?, param: Bundle?) {
        container?.visibility = View.GONE
    }

    override fun onAdResume(activity: Activity?, param: Bundle?) {
        container?.visibility = View.VISIBLE
    }

    private fun close() {
        container?.removeView(banner)
        banner = null
        reply(false)
    }

    private fun reply(shown: Boolean) = callback.onReply(Bundle().apply {
        putBoolean("param_bottom_banner_show", shown)
        putInt("param_bottom_banner_height", if (shown) BANNER_HEIGHT else 0)
    })

    private fun label(activity: Activity, text: String, gravity: Int) = TextView(activity).apply {
        this.text = text
        setTextColor(Color.WHITE)
        this.gravity = gravity
        layoutParams = FrameLayout.LayoutParams(-2, -1, gravity)
    }

    companion object {
        const val BANNER_HEIGHT = 48
    }
}
