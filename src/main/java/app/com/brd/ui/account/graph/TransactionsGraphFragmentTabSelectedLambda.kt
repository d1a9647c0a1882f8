package app.com.brd.ui.account.graph

class TransactionsGraphFragmentTabSelectedLambda(private val fragment: TransactionsGraphFragment) {
    // Loads the account statement grouped by year when the tab is selected.
    suspend fun invokeSuspend() {
        fragment.viewModel.getAccountStatement(TransactionGraphViewModel.DateOrder.YEAR)
    }
}
