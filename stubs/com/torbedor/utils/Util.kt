// Stand-in for the base library's screen helpers, read from the system's display metrics.
package com.torbedor.utils

import android.content.res.Resources
import com.torbedor.utils.extension.getDp

object Util {
    fun getStatusBarHeight(): Int {
        val resources = Resources.getSystem()
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    fun dipToPixel2(dip: Int): Int = (dip.getDp() + 0.5f).toInt()
}
