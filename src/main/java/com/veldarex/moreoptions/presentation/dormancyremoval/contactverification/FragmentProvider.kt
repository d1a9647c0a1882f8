/*
 * Wraps one Fragment as a no-argument function that returns the same fragment on each call.
 */
package com.veldarex.moreoptions.presentation.dormancyremoval.contactverification

import androidx.fragment.app.Fragment

internal class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
