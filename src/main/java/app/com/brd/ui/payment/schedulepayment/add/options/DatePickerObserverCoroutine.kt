/*
 * Collects the fragment's date-picker event flow, handing each event to a new
 * DatePickerEventCollector bound to that fragment; this suspends while collection runs.
 */
package app.com.brd.ui.payment.schedulepayment.add.options

internal object DatePickerObserverCoroutine {

    suspend fun collectDatePickerEvents(fragment: SchedulePaymentOptionFragment) {
        fragment.startDateViewModel.datePickerEvents
            .collect(DatePickerEventCollector(fragment))
    }
}
