package com.torbedor.shortplay.collect

/** State of the collect plug-in that other modules read. */
object CollectPluginInfo {
    /** Index of the tab that the collect page opened on for a theater source or a pending video. */
    var initIndex: Int = 0
}
