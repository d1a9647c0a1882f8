package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.packagedetail

import androidx.fragment.app.Fragment

/**
 * This function returns owner of the [BundlePackagesDetailsVM] view model which is the fragment, so
 * that the viewModel is scoped to the fragment.
 */
internal class BundlePackagesDetailFragmentOwnerProducer(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
