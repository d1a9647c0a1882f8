/*
 * Returns the given fragment, usable as a ViewModelStoreOwner so that view models are scoped to
 * that fragment.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.add

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
