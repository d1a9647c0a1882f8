/*
 * Wraps one Fragment as a no-argument function that returns the same instance it was constructed
 * with on every call.
 */
package com.veldarex.moreoptions.presentation.bmv.customerdetailsproductcode

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override operator fun invoke(): Fragment = fragment
}
