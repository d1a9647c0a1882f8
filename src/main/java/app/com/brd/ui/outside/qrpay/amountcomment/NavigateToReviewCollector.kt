/*
 * Turns a NavigateToReviewScreen event into navigation to the review screen, passing the event's
 * pay model as the navigation argument.
 */
package app.com.brd.ui.outside.qrpay.amountcomment

import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.FlowCollector

class NavigateToReviewCollector(
    private val fragment: OutsideQrAmountCommentFragment
) : FlowCollector<OutsideQrAmountCommentViewModel.AmountCommentRaastP2PQrEvents> {
    override suspend fun emit(value: OutsideQrAmountCommentViewModel.AmountCommentRaastP2PQrEvents) {
        when (value) {
            is OutsideQrAmountCommentViewModel.AmountCommentRaastP2PQrEvents.NavigateToReviewScreen -> {
                val directions = OutsideQrAmountCommentFragmentDirections
                    .actionOutsideQrAmountCommentFragmentToReviewQrOutsideFragment(value.payModel)
                // Navigation is passed as the completion callback, so it runs only after the exit
                // animation finishes, the same path the back press uses.
                fragment.buildOutAnimation(animate = true) {
                    fragment.findNavController().navigate(directions)
                }
            }
        }
    }
}
