// Stand-in for the base library's fragment: a Fragment told when the app's config has arrived.
package com.torbedor.base

import androidx.fragment.app.Fragment

abstract class FragmentBase : Fragment() {
    abstract fun onConfigRequestSuccess()
}
