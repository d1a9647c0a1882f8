/*
 * Collects the amount and comment for a staff loan and sends them to the view model when the user
 * continues. The screen then navigates only in response to a navigation event from the view model,
 * carrying the event's model to the pay screen.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.staffloan.amount

import androidx.navigation.fragment.findNavController
import com.veldarex.shared.base.baseamountcomment.AmountCommentBaseFragment
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.extensions.repeatWhenStarted
import kotlinx.coroutines.flow.collectLatest

class StaffLoanAmountCommentFragment : AmountCommentBaseFragment<StaffLoanAmountCommentViewModel>(
    StaffLoanAmountCommentViewModel::class.java
) {
    override fun onGetReady() {
        allObservers()
    }

    private fun allObservers() {
        repeatWhenStarted {
            // collectLatest cancels unfinished handling of an earlier event when a newer one
            // arrives.
            getViewModel.events.collectLatest { event ->
                when (event) {
                    is StaffLoanAmountCommentViewModel.Events.NavigateToStaffLoanPayScreen -> {
                        // Navigation runs inside the animation callback, so the screen changes
                        // only after the out animation is built.
                        buildOutAnimation(true) {
                            val action =
                                StaffLoanAmountCommentFragmentDirections.actionStaffLoanAmountCommentFragmentToStaffLoanPayFragment(
                                    event.model
                                )
                            findNavController().navigate(action)
                        }
                    }
                }
            }
        }
    }

    override fun onContinueClick(amountComment: AmountComment) {
        // Nothing navigates here directly; the pay screen opens once the view model emits
        // NavigateToStaffLoanPayScreen.
        getViewModel.onAmountCommentResult(amountComment)
    }
}
