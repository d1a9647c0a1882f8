/*
 * Collects digital cheque history events as a flow collector and turns the two navigation events
 * into moves away from the history screen through the fragment's navigateNext. One opens a date
 * picker and the other opens a cheque's detail screen. Other events are dropped.
 */
package app.com.brd.ui.account.chequemanagement.chequehistory.digitalchequehistory

import app.com.brd.ui.account.chequemanagement.chequehistory.digitalchequehistory.DigitalChequeHistoryViewModel.DigitalChequeHistoryEvent
import kotlinx.coroutines.flow.FlowCollector

internal class DigitalChequeHistoryFragmentInitObserver41(
    private val fragment: DigitalChequeHistoryFragment
) : FlowCollector<DigitalChequeHistoryEvent> {
    override suspend fun emit(event: DigitalChequeHistoryEvent) {
        when (event) {
            is DigitalChequeHistoryEvent.NavigateToDatePicker -> {
                // The direction carries the event's date option as its argument, so the picker
                // knows which date is being chosen.
                val direction = DigitalChequeHistoryFragmentDirections.
                actionDigitalChequeHistoryFragmentToDatePickerFragmentChequeManagement(event.dateOption)
                fragment.navigateNext(direction)
            }

            is DigitalChequeHistoryEvent.NavigateToChequeDetail -> {
                // The selected cheque item is passed to the details destination as its argument.
                val direction = DigitalChequeHistoryFragmentDirections.
                actionDigitalChequeHistoryFragmentToDigitalChequeDetailsFragment(event.chequeItem)
                fragment.navigateNext(direction)
            }
            else -> {}
        }
    }
}
