/*
 * Turns each LendingViewModel event into a UI reaction on the given LendingFragment, acting as the
 * collector of the view model's event flow. A loan-request error shows the event's message in an
 * OK dialog on the fragment's child fragment manager. A success event plays the fragment's exit
 * animation and navigates to the auto-loan success screen with the event's item. Both branches
 * dismiss the fragment's waitingDialog.
 */
package com.veldarex.moreoptions.presentation.lending

import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector

class LendingFragmentObserver(
    private val lendingFragment: LendingFragment
) : FlowCollector<LendingViewModel.Events> {
    override suspend fun emit(events: LendingViewModel.Events) {
        when (events) {
            is LendingViewModel.Events.ShowErrorMessageForLoanRequest -> {
                // The apply block is needed so childFragmentManager resolves against the fragment;
                // the OK click does nothing beyond closing the dialog.
                lendingFragment.apply {
                    (DialogBox.ok(
                        events.msg,
                        onClick = {},
                    ) as BottomSheetDialogFragment).show(childFragmentManager)
                }
                lendingFragment.waitingDialog.dismiss()
            }

            is LendingViewModel.Events.NavigateToSuccessScreen -> {
                val action =
                    LendingFragmentDirections.actionLendingFragmentToAutoLoanRequestSuccessFragment2(
                        events.item
                    )
                // Navigation is only triggered from the callback handed to buildOutAnimation, so
                // it follows that animation rather than running directly here.
                lendingFragment.buildOutAnimation(true) {
                    lendingFragment.findNavController().navigate(action)
                }
                lendingFragment.waitingDialog.dismiss()
            }
        }
    }
}
