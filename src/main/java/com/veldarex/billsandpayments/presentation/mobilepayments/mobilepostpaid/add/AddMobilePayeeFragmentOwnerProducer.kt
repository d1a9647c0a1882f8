/*
 * Returns the wrapped fragment on every call, so the fragment itself serves as the
 * ViewModelStoreOwner.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.add

import androidx.fragment.app.Fragment

private class AddMobilePayeeFragmentOwnerProducer(private val fragment: Fragment) :
    () -> Fragment {
    override fun invoke(): Fragment = fragment
}
