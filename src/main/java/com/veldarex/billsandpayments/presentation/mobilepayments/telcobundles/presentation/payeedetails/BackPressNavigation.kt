package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.payeedetails

import com.veldarex.shared.extensions.navigateBack

/**
 * Back-press handler that navigates back from the bundle payee details screen.
 */
internal class BackPressNavigation(private val fragment: BundlePayeeDetailsFragment) : () -> Unit {
    override fun invoke() {
        navigateBackNow()
    }

    private fun navigateBackNow() {
        fragment.navigateBack()
    }
}
