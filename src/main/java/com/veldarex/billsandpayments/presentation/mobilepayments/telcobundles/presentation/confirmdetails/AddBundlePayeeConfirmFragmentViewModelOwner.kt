/*
 * Hands back the fragment itself as the ViewModelStoreOwner, scoping view models to the fragment
 * rather than its activity.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.confirmdetails

import androidx.fragment.app.Fragment

class AddBundlePayeeConfirmFragmentViewModelOwner(private val thisViewModelFragment: Fragment) : () -> Fragment {
    override operator fun invoke() = thisViewModelFragment
}
