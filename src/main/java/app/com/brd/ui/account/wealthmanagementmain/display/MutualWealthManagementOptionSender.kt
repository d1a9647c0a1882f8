package app.com.brd.ui.account.wealthmanagementmain.display

/**
 * Sends the event that opens the mutual funds screen through the view model's event channel.
 **/
internal class MutualWealthManagementOptionSender(private val viewModel: WealthManagementMainDisplayViewModel) {
    suspend fun sendNavigateToMutualFunds() {
        viewModel._wealthManagementMainEventsChannel.send(WealthManagementMainDisplayViewModel.WealthManagementMainEvent.NavigateToMutualFunds)
    }
}
