/*
 * Submits each list emitted by the view model's daysNameList to the fragment's day-name adapter,
 * for as long as collection runs.
 */
package app.com.brd.ui.components.datepicker


class DaysNameObserver(private val fragment: CifDatePickerFragment) {

    suspend fun observe() {
        val daysName = fragment.viewModel.daysNameList
        daysName.collect { daysNames ->
            fragment.adapterDaysName.submitList(daysNames)
        }
    }
}
