/*
 * Supplies a fixed Fragment as a zero-argument function, returning the same instance it was built
 * with on every call.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.display

import androidx.fragment.app.Fragment

internal class TelcoBundlesSelectionFragmentViewModelFragmentProducer(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
