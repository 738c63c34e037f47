package com.torbedor.eva.collect.impl

/** Hands the open collect page to other modules. */
object CollectProviderImpl {
    var fragmentPageChangeCallback: FragmentPageChangeCallback? = null
}
