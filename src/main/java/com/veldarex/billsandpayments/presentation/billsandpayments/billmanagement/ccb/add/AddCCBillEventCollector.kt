/*
 * Turns each event from the add credit-card bill view model into an action on the owning fragment.
 * NavigateToReviewAddScreen opens the confirm screen with the event's bill, ShowErrorMessage shows
 * a bottom-sheet error, and GetCCCompanies hands control back to the view model to load bill
 * companies. The fragment's nav controller, child fragment manager and view model are all read at
 * the moment each event arrives.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.ccb.add

import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector

internal class AddCCBillEventCollector(private val fragment: AddCCBillFragment) :
    FlowCollector<AddCCBillViewModel.AddCCBillEvent> {
    override suspend fun emit(event: AddCCBillViewModel.AddCCBillEvent) {
        when (event) {
            is AddCCBillViewModel.AddCCBillEvent.NavigateToReviewAddScreen -> {
                fragment.findNavController().navigate(
                    AddCCBillFragmentDirections
                        .actionAddCCBillFragmentToAddCCBillConfirmFragment(
                            event.bill
                        )
                )
            }
            is AddCCBillViewModel.AddCCBillEvent.ShowErrorMessage -> {
                val errorDialog: BottomSheetDialogFragment =
                    DialogBox.ok(event.msg) {} as BottomSheetDialogFragment
                errorDialog.show(fragment.childFragmentManager)
            }
            is AddCCBillViewModel.AddCCBillEvent.GetCCCompanies -> {
                fragment.viewModel.getBillCompanies()
            }
        }
    }
}
