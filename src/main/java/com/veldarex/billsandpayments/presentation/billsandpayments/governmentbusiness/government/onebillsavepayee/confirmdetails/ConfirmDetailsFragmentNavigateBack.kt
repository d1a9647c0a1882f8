/*
 * Wraps the fragment's navigateBack extension as a no-argument callback that can be stored and
 * invoked later.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.onebillsavepayee.confirmdetails

import com.veldarex.shared.extensions.navigateBack

internal class ConfirmDetailsFragmentNavigateBack(private val receiver: ConfirmDetailsFragment) :
    Function0<Unit> {
    public override operator fun invoke() {
        receiver.navigateBack()
    }
}
