/*
 * Passes a filter-packages click to the fragment's view model from a suspending caller.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.packagedetail

internal suspend fun runFilterPackages(`receiver`: BundlePackagesDetailFragment) {
    `receiver`.viewModel.filterPackagesClicked()
}
