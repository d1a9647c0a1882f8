/*
 * Reacts to view-model events on the success screen. A ShareReceipt event has a screenshot view
 * built from its success model, and that view is handed to the fragment's share-screenshot helper.
 */
package com.veldarex.payanyone.presentation.payment_successful

import com.veldarex.shared.extensions.saveShareScreenShot
import com.veldarex.shared.utils.Utils

internal class ShareReceiptHandler(private val fragment: PaymentSuccessfulFragment) {
    suspend operator fun invoke(event: PaymentSuccessfulViewModel.Events): Unit =
        when (event) {
            is PaymentSuccessfulViewModel.Events.ShareReceipt -> {
                fragment.saveShareScreenShot(
                    Utils.getPaymentSuccessScreenShotView(
                        event.successModel,
                        fragment
                    )
                )
            }
        }
}
