/*
 * Loads the customer balance once, when the view model is created, and turns it into one of three
 * view states held in a StateFlow. Click handlers send one-off navigation events through a Channel
 * read with receiveAsFlow, so each event reaches one collector only. The all-accounts event
 * carries the loaded balance model. Load errors are handed to BaseViewModel's sendErrorEvent.
 */
package app.com.brd.ui.account.wealthmanagement.display

import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.accountmodels.GetCustomerBalanceModel
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.tempbase.tempdata.repo.accounts.AccountsRepo
import com.veldarex.tempbase.tempdata.repo.accounts.AccountsRepoImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class WealthManagementDisplayViewModel(
    private val repoAccount: AccountsRepo = AccountsRepoImpl()
) : BaseViewModel() {

    /**
     * Starts as StateEmpty and stays there if the load fails.
     */
    private val _viewStates = MutableStateFlow<ViewStates>(ViewStates.StateEmpty)
    val viewStates: StateFlow<ViewStates> = _viewStates

    /**
     * A rendezvous channel: send suspends until the fragment collects, so an event raised while no
     * collector is active waits in its coroutine instead of being dropped.
     */
    private val _events = Channel<Events>()
    val events: Flow<Events> = _events.receiveAsFlow()

    /**
     * Holds an empty model until the load succeeds, so a click on all accounts before then sends
     * that empty model.
     */
    private var customerBalance = GetCustomerBalanceModel()

    init {
        getCustomerBalance()
    }

    // Funds held: the active view; none yet: the pending view (a guess, the rule is given nowhere).
    private fun getCustomerBalance(): Job = vmScopeLaunch {
        showLoader()
        val result = repoAccount.getCustomerBalance()
        // The loader is hidden on both outcomes, before the result is examined.
        hideLoader()
        when (result) {
            is Result.Success -> {
                customerBalance = result.data
                // A null list and an empty list both give StatePending; for example, a single
                // dataset row gives StateActive.
                _viewStates.value =
                    if (customerBalance.outdtDataSet.isNullOrEmpty()) ViewStates.StatePending else ViewStates.StateActive
            }
            is Result.Error -> sendErrorEvent(result.error)
        }
    }

    /**
     * Sends the model as loaded at the time of the click.
     */
    fun onAllAccountsClicked(): Job = vmScopeLaunch { _events.send(Events.NavigateToAllAccounts(customerBalance)) }

    fun onInvestClicked(): Job = vmScopeLaunch { _events.send(Events.NavigateToInvestingSchemes) }

    fun onStatementsClicked(): Job = vmScopeLaunch { _events.send(Events.NavigateToStatement) }

    fun onRecommendationClicked(): Job = vmScopeLaunch { _events.send(Events.NavigateToRecommendation) }

    fun onStartInvestingClicked(): Job = vmScopeLaunch { _events.send(Events.NavigateToStartInvesting) }

    sealed class ViewStates {
        object StateActive : ViewStates()
        object StatePending : ViewStates()
        object StateEmpty : ViewStates()
    }

    sealed class Events {
        data class NavigateToAllAccounts(val model: GetCustomerBalanceModel) : Events()
        object NavigateToInvestingSchemes : Events()
        object NavigateToStatement : Events()
        object NavigateToRecommendation : Events()
        object NavigateToStartInvesting : Events()
    }
}
