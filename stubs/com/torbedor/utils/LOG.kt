// Stand-in for the base library's logger: writes to android.util.Log.
package com.torbedor.utils

import android.util.Log

object LOG {
    private const val TAG = "LOG"

    fun D(tag: String, message: String) = Log.d(tag, message)

    fun I(tag: String, message: String) = Log.i(tag, message)

    fun i(message: String) = Log.i(TAG, message)

    fun e(message: String) = Log.e(TAG, message)

    fun e(error: Throwable) = Log.e(TAG, error.message, error)
}
