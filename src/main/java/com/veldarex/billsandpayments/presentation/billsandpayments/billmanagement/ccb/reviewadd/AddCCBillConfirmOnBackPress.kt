/*
 * Calls navigateBack on the held receiver when invoked; the cast throws ClassCastException if that
 * receiver is not an AddCCBillConfirmFragment.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.ccb.reviewadd

import com.veldarex.shared.extensions.navigateBack

internal class AddCCBillConfirmOnBackPress(private val receiver: Any) : Function0<Unit> {

    override operator fun invoke() {
        (receiver as AddCCBillConfirmFragment).navigateBack()
    }
}
