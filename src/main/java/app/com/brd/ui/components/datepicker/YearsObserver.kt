package app.com.brd.ui.components.datepicker


internal class YearsObserver(
    private val fragment: CifDatePickerFragment
) {
    // Collects the view model's years; the StateFlow never completes.
    suspend fun collectYears() {
        fragment.viewModel
            .yearsList.collect {
                fragment.adapterYears?.submitList(it)
            }
    }
}
