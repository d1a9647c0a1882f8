/*
 * Wraps the given fragment in a no-argument function that returns that same instance every time it
 * is invoked.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.payeedetails

import androidx.fragment.app.Fragment

class BundlePayeeDetailsFragmentFragmentProducer(private val fragment: Fragment) :
    Function0<Fragment> {
    override operator fun invoke(): Fragment {
        return fragment
    }
}
