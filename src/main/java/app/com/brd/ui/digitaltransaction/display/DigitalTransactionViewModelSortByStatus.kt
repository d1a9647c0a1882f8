package app.com.brd.ui.digitaltransaction.display

internal class DigitalTransactionViewModelSortByStatus(
    private val sortBy: String,
    private val viewModel: DigitalTransactionViewModel
) {
    /**
     * Posts the transactions whose status equals [sortBy].
     * An empty [sortBy] posts the full list.
     */
    suspend fun run() {
        if (sortBy.isEmpty()) {
            viewModel.listToShow.postValue(viewModel._digitalTransactions.value)
        } else {
            (viewModel._digitalTransactions.value)?.let {
                viewModel.showLoader()
                viewModel.listToShow.postValue(it.filter { item -> item.status == sortBy })
                viewModel.hideLoader()
            }
        }
    }
}
