package app.com.brd.ui.account.cardmanagement.request.physical.addgender

// Collects the start-date view model's years into the fragment's years collector.
internal class DatePickerYearsCollector(private val fragment: AddGenderFragment) {

    suspend fun collectYears() {
        fragment.startDateViewModel.stateYears.collect(AddGenderFragmentInitDatePickerYearsCollector(fragment))
    }
}
