package app.com.brd.ui.account.dashboard

/**
 * Refreshes the balance when the shared view model asks for a balance update,
 * then clears that request.
 */
internal class AddObserversBalanceLambda(val fragment: DashboardContainerFragment) : suspend (Boolean) -> Unit {

  override suspend fun invoke(updateBalance: Boolean) {
    if (updateBalance) {
      fragment.viewModel.updateBalance(

      )
      fragment.mainActivitySharedViewModel.setUpdateBalance(false)
    }
  }
}
