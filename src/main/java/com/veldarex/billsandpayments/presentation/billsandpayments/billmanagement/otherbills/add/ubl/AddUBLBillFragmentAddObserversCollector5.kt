/*
 * Reacts to view-model events for the add-bill screen in one of three ways: it reloads bills,
 * shows the error message in an OK dialog, or animates out and then goes to the confirm screen
 * with the event's bill.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.add.ubl

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector

internal class AddUBLBillFragmentAddObserversCollector5<T>(
    internal val fragment: AddUBLBillFragment,
) : FlowCollector<AddUBLBillViewModel.AddUBLBillEvent> {

    override suspend fun emit(value: AddUBLBillViewModel.AddUBLBillEvent) {
        if (value is AddUBLBillViewModel.AddUBLBillEvent.ShowBills) {
            fragment.viewModel.getBills()
        } else if (value is AddUBLBillViewModel.AddUBLBillEvent.ShowErrorMessage) {
            // The OK action is empty, so the dialog only closes; the cast throws if DialogBox.ok
            // returns some other type.
            val ok = (DialogBox.ok(value.msg) { }) as BottomSheetDialogFragment
            val childFragmentManager = fragment.childFragmentManager
            ok.show(childFragmentManager)
        } else if (value is AddUBLBillViewModel.AddUBLBillEvent.NavigateToReviewAddScreen) {
            val actionAddUBLBill: NavDirections =
                AddUBLBillFragmentDirections.actionAddUBLBillFragmentToAddBillConfirmFragment(value.bill)
            val addUBLBillFragment = fragment
            // Navigation runs inside the animation callback, so the screen changes only when
            // buildOutAnimation calls it.
            addUBLBillFragment.buildOutAnimation(true) {
                addUBLBillFragment.findNavController().navigate(actionAddUBLBill)
            }
        } else {
            // An event subtype with no branch here throws and ends collection.
            throw NoWhenBranchMatchedException()
        }
    }
}
