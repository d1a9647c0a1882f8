/*
 * Reacts to base view-model events by showing an OK dialog with the error message for error events
 * and ignoring every other event.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.list

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show

internal class AllObserversSuspendLambda(
    private val listFragment: CorporatePaymentsListFragment
) {

    suspend operator fun invoke(event: BaseViewModel.BaseEvent) {
        if (event is BaseViewModel.BaseEvent.ShowErrorMessage) {
            val dialog = DialogBox.ok(
                event.msg,
                onDismiss = {}
            )
            // The child fragment manager ties the dialog to the list fragment's lifecycle, not the
            // activity's.
            dialog.show(listFragment.childFragmentManager)
        }
    }
}
