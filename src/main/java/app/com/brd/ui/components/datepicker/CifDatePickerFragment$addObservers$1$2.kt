package app.com.brd.ui.components.datepicker

import com.veldarex.shared.components.datepicker.DatePickerStartDateViewModel

internal class YearsObserver(
    private val fragment: CifDatePickerFragment
) {
    // Collects the view model's years; the StateFlow never completes.
    suspend fun collectYears() {
        (fragment.viewModel as DatePickerStartDateViewModel)
            .yearsList.collect {
                fragment.adapterYears?.submitList(it)
            }
    }
}
