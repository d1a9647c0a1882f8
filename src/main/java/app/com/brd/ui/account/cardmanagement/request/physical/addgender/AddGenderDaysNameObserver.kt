/*
 * Suspends while collecting the start-date view model's day-name flow, passing each emission to
 * DayNamesCollector.
 */
package app.com.brd.ui.account.cardmanagement.request.physical.addgender

class AddGenderDaysNameObserver(private val fragment: AddGenderFragment) {

    suspend fun collectDaysName() {
        fragment.startDateViewModel.stateDaysName.collect(DayNamesCollector(fragment))
    }
}
