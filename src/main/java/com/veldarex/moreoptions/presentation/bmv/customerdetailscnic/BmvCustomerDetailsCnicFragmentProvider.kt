/*
 * Returns the fragment it was built with each time it is invoked, as a zero-argument function.
 */
package com.veldarex.moreoptions.presentation.bmv.customerdetailscnic

import androidx.fragment.app.Fragment

internal class BmvCustomerDetailsCnicFragmentProvider(
    private val fragment: Fragment
) : Function0<Fragment> {

    override operator fun invoke(): Fragment {
        return fragment
    }
}
