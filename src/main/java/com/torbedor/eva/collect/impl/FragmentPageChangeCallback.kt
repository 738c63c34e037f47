package com.torbedor.eva.collect.impl

/** What other modules may ask of the open collect page about its tabs. */
interface FragmentPageChangeCallback {
    fun toTabByName(tabName: String)

    fun toTabByIndex(index: Int)

    fun getTabIndex(): Int?

    fun getCurrentTabName(): String?
}
