/*
 * Handles back press for the postpaid bill confirm screen by calling navigateBack with the
 * fragment as receiver.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.confirmdetails

import com.veldarex.shared.extensions.navigateBack

internal class AddPostpaidBillConfirmFragmentBackPress(private val receiver: AddPostpaidBillConfirmFragment) {
    operator fun invoke() {
        receiver.apply {
            navigateBack()
        }
    }
}
