/*
 * Turns loan-details view model events into navigation to either the staff loan pay screen or the
 * amount-comment screen. Each navigation call is placed inside the lambda handed to the fragment's
 * buildOutAnimation, and the event's model is passed as the argument of the matching generated
 * direction.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.staffloan.loandetails

import androidx.navigation.fragment.findNavController

internal class StaffLoanNavigator(private val owner: LoanDetailsFragment) {

	// Plays the fragment's exit animation, then navigates to the screen the event asks for
	fun navigate(events: LoanDetailsViewModel.Events) {
		when (events) {
			is LoanDetailsViewModel.Events.NavigateToStaffLoanPayScreen -> {
				// Navigation is wrapped in this callback rather than called directly, so it
				// follows the exit animation's handling.
				owner.buildOutAnimation(true) {
					navigateToPay(events, owner)
				}
			}
			is LoanDetailsViewModel.Events.NavigateToStaffLoanAmountCommentScreen -> {
				owner.buildOutAnimation(true) {
					navigateToComment(events, owner)
				}
			}
		}
	}

	private fun navigateToPay(
		events: LoanDetailsViewModel.Events,
		fragment: LoanDetailsFragment
	) {
		val direction =
			LoanDetailsFragmentDirections.actionLoanDetailsFragmentToStaffLoanPayFragment(
				(events as LoanDetailsViewModel.Events.NavigateToStaffLoanPayScreen).model
			)
		fragment.findNavController().navigate(direction)
	}

	private fun navigateToComment(
		events: LoanDetailsViewModel.Events,
		fragment: LoanDetailsFragment
	) {
		val direction =
			LoanDetailsFragmentDirections.actionLoanDetailsFragmentToStaffLoanAmountCommentFragment(
				(events as LoanDetailsViewModel.Events.NavigateToStaffLoanAmountCommentScreen).model
			)
		fragment.findNavController().navigate(direction)
	}
}
