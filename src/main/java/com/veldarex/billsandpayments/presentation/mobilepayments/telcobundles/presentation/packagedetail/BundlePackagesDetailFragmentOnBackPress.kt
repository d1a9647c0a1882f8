/*
 * Back-press callback that treats its receiver as BundlePackagesDetailFragment and navigates back
 * from it.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.packagedetail

import com.veldarex.shared.extensions.navigateBack

internal class BundlePackagesDetailFragmentOnBackPress(private val `receiver`: Any) : () -> Unit {

    override fun invoke() {
        navigateBackFromFragment()
    }

    /**
     * The cast throws ClassCastException for any other receiver type.
     */
    fun navigateBackFromFragment() {
        (`receiver` as BundlePackagesDetailFragment).navigateBack()
    }
}
