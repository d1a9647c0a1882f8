/*
 * Navigates back from the other-bills fragment; the receiver must be that fragment, otherwise the
 * cast fails at runtime.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.display

import com.veldarex.shared.extensions.navigateBack

internal class DisplayOtherBillsNavigateBack(private val receiver: Any?) : () -> Unit {
    override fun invoke() {
        (receiver as DisplayOtherBillsFragment).navigateBack()
    }
}
