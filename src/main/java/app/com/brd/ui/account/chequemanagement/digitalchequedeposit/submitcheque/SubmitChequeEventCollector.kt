/*
 * Turns submit cheque view model events into navigation from the fragment. A date picker request
 * goes through a global action that carries the event's date option. A request for the amount
 * screen goes to the amount and comment fragment, with the event's model as the argument.
 */
package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.submitcheque

import app.com.brd.OutsideActivityNavigationDirections

import kotlinx.coroutines.flow.FlowCollector

internal class SubmitChequeEventCollector(
    private val fragment: SubmitChequeFragment,
) : FlowCollector<SubmitChequeViewModel.SubmitChequeEvents> {
    override suspend fun emit(value: SubmitChequeViewModel.SubmitChequeEvents) {
        when (value) {
            is SubmitChequeViewModel.SubmitChequeEvents.NavigateToDatePicker -> {
                // The global action from the outside activity graph is reachable from this
                // destination without an action of its own.
                fragment.navigateTo(
                    OutsideActivityNavigationDirections.actionGlobalSingleDatePickerFragment(value.dateOption),
                )
            }
            is SubmitChequeViewModel.SubmitChequeEvents.NavigateToAmountScreen -> {
                // This uses the fragment's own directions, so it depends on that action being
                // defined for this destination.
                fragment.navigateTo(
                    SubmitChequeFragmentDirections.actionSubmitChequeFragmentToAmountCommentDigitalChequeFragment(
                        value.model,
                    ),
                )
            }
        }
    }
}
