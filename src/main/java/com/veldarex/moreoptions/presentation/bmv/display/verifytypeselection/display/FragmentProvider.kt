/*
 * Wraps one fragment as a function that returns that same fragment on every call.
 */
package com.veldarex.moreoptions.presentation.bmv.display.verifytypeselection.display

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
