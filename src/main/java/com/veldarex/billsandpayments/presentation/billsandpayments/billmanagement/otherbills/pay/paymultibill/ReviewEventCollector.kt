/*
 * Handles review events from the multi-bill view model: after a successful transaction it flags
 * the shared balance for update and shows the success dialog. The dialog's action button plays the
 * exit animation and then navigates to the bills and payments graph.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.pay.paymultibill

import com.veldarex.billsandpayments.R
import com.veldarex.shared.dialogs.UBPBillManagementSuccessPayment
import com.veldarex.shared.extensions.navigate
import com.veldarex.shared.extensions.show

import kotlinx.coroutines.flow.FlowCollector

internal class ReviewEventCollector(
    private val fragment: PayMultipleBillsFragment,
) :
    FlowCollector<PayMultipleBillsViewModel.ReviewPayMultipleBillEvent> {
    override suspend fun emit(value: PayMultipleBillsViewModel.ReviewPayMultipleBillEvent) {
        when (value) {
            is PayMultipleBillsViewModel.ReviewPayMultipleBillEvent.ShowTransactionSuccessMessage -> {
                // This runs before the dialog appears, so the balance update is requested even if
                // the button is never tapped.
                fragment.mainActivitySharedViewModel.setUpdateBalance(true)
                UBPBillManagementSuccessPayment
                    .display(
                        model = value.model,
                        onActionBtnClick = {
                            fragment.buildOutAnimation {
                                fragment.navigate(R.id.bills_and_payments_nav_graph)
                            }
                        },
                    ).show(
                        fragment.childFragmentManager,
                    )
            }
        }
    }
}
