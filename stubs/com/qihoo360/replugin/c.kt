// Stand-in for the plug-in host's context holder: the host sets the plug-in's context here.
package com.qihoo360.replugin

import android.content.Context

@Suppress("ClassName")
object c {
    private var pluginContext: Context? = null

    fun getPluginContext(): Context = pluginContext!!

    fun setPluginContext(context: Context) {
        pluginContext = context
    }
}
