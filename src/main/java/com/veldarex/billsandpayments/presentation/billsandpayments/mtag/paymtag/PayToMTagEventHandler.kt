/*
 * Translates pay-to-MTag view-model events into navigation on the held fragment: the amount-screen
 * event builds directions carrying the event's model and navigates from inside the callback given
 * to the fragment's buildOutAnimation.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.paymtag

import androidx.navigation.fragment.findNavController

class PayToMTagEventHandler(
    private val fragment: PayToMTagFragment
) {

    public suspend operator fun invoke(events: PayToMTaViewModel.PayOneBillEvents) {
        // Only NavigateToAmountScreen is handled, and any other event subtype throws
        // NoWhenBranchMatchedException.
        when (events) {
            is PayToMTaViewModel.PayOneBillEvents.NavigateToAmountScreen -> {
                val directions =
                    PayToMTagFragmentDirections.actionPayOneMTagFragmentToMTagAmountCommentFragment(events.model)
                // Navigate to the amount screen once the exit animation has finished
                fragment.buildOutAnimation(true, {
                    fragment.findNavController().navigate(directions)
                    return@buildOutAnimation
                })
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
