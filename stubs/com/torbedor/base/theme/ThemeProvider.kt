// Stand-in for the host's theme provider: a context themed by a theme's registered name.
package com.torbedor.base.theme

import android.content.Context
import android.view.ContextThemeWrapper

class ThemeProvider private constructor() {
    private val themes = HashMap<String, Int>()

    fun addTheme(name: String, themeId: Int) {
        themes[name] = themeId
    }

    fun getThemeContextByName(context: Context, name: String): Context =
        ContextThemeWrapper(context, themes[name]!!)

    companion object {
        private val instance = ThemeProvider()

        fun getInstance() = instance
    }
}
