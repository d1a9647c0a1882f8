/*
 * Wraps a fragment as a no-argument function that returns that same fragment on every call, so it
 * can serve where a producer of a store owner is expected.
 */
package com.veldarex.payanyone.presentation.display.mypayees

import androidx.fragment.app.Fragment

import kotlin.jvm.functions.Function0

class FragmentProvider(thisViewModel: Fragment) : Function0<Fragment> {
    val fragment: Fragment
    init {
        fragment = thisViewModel
    }
    
    override fun invoke(): Fragment {
        return fragment
    }
    
}
