// Stand-in for the base library's dimension extension: dp to pixels.
package com.torbedor.utils.extension

import android.content.res.Resources

fun Int.getDp(): Float = this * Resources.getSystem().displayMetrics.density
