// Stand-in for the base library's preference helper: values kept in the plug-in's SharedPreferences.
package com.torbedor.utils.db

import android.content.Context
import com.qihoo360.replugin.c

class SPHelperTemp private constructor() {
    private val preferences
        get() = c.getPluginContext().getSharedPreferences("sp_helper_temp", Context.MODE_PRIVATE)

    fun getString(key: String, default: String): String = preferences.getString(key, default) ?: default

    fun getInt(key: String, default: Int): Int = preferences.getInt(key, default)

    fun getBoolean(key: String, default: Boolean): Boolean = preferences.getBoolean(key, default)

    fun setString(key: String, value: String) = preferences.edit().putString(key, value).apply()

    fun setInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    fun setBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    companion object {
        private val instance = SPHelperTemp()

        fun getInstance() = instance
    }
}
