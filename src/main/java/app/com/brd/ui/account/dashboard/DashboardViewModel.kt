/*
 * Holds the dashboard's state and turns its clicks into one-shot events. Payees are loaded once at
 * construction into `uiState`, and ticking a payee in the sheet sends the new favourite flag to
 * the server and then reloads the whole list, so the screen shows what the server holds. Balances
 * reach `accounts` only through `updateBalance`. Most events go out on `dashboardEvent` to the
 * dashboard screens; the add-favourites click goes to the main activity on its own channel. Server
 * calls show the shared loader first and report failures through `sendErrorEvent` or an error
 * event.
 */
package app.com.brd.ui.account.dashboard

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import app.com.brd.data.models.gogreenmodels.GoGreenStatusResponseModel
import app.com.brd.data.repo.gogreen.GoGreenRepo
import app.com.brd.data.repo.gogreen.GoGreenRepoImpl
import app.com.brd.ui.account.dashboard.payees.PayeeItem
import app.com.brd.ui.account.dashboard.payees.UiIntent
import app.com.brd.ui.account.dashboard.payees.UiState
import com.veldarex.network.utils.Result
import com.veldarex.payanyone.data.repo.PayAnyoneRepo
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.APIHelper
import com.veldarex.shared.data.model.p2m.domain.P2MRTPPaymentRequest
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.shared.data.model.paymentsmodels.GetPayeeDetails.GnbPayAnyOne
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.tempbase.tempdata.repo.LoginRepoImpl
import com.veldarex.tempbase.tempdata.repo.accounts.AccountsRepo
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The dashboard's view model, shared by the dashboard screens and the main activity through the activity: the
 * accounts card (balances shown or hidden), the favourite payees and their sheet, and the shortcuts.
 */
class DashboardViewModel(
    private val accountsRepo: AccountsRepo,
    private val payAnyoneRepo: PayAnyoneRepo
) : BaseViewModel() {

    // Built on first use, as TouchIdSettingViewModel takes its repository: its client's set-up stops on the hidden
    // server choice, which must not keep the dashboard from opening.
    private val goGreenRepo: GoGreenRepo by lazy { GoGreenRepoImpl() }

    /**
     * There is no replay and no buffer, so `emit` suspends until every current collector has taken
     * the event. An event emitted while nothing collects is lost. Being internal, it can also be
     * emitted into from elsewhere in the module.
     */
    internal val _dashboardEvent = MutableSharedFlow<DashboardEvents>()
    val dashboardEvent = _dashboardEvent.asSharedFlow()

    /**
     * This is a rendezvous channel: `send` waits until the activity collects, so the click is not
     * lost before collection starts, and `receiveAsFlow` gives each event to only one collector.
     */
    private val mainActivityEventChannel = Channel<MainActivityEvents>()
    val mainActivityEvent = mainActivityEventChannel.receiveAsFlow()

    /**
     * Each update replaces the whole `UiState` through `copy`, so a reader always sees the rows,
     * favourites and query together.
     */
    private val _uiState = mutableStateOf(UiState.default)
    val uiState: State<UiState> = _uiState

    private val _enabled = MutableStateFlow(true)

    /** Whether the widgets take clicks. */
    val enabled: StateFlow<Boolean> = _enabled

    /**
     * This stays empty until `updateBalance` succeeds.
     */
    private val _accounts = MutableStateFlow<List<AccountInfo>>(emptyList())
    val accounts: StateFlow<List<AccountInfo>> = _accounts

    /**
     * Balances start hidden, and each call to `toggleShowBalanceForWidgetsDashboard` flips them.
     */
    private val _showBalanceForWidgetsDashboard = MutableStateFlow(false)
    val showBalanceForWidgetsDashboard: StateFlow<Boolean> = _showBalanceForWidgetsDashboard

    /**
     * This starts as true, so the first return to the widgets dashboard asks for a refresh; only
     * `updateBalanceFlag` changes it.
     */
    private val _balanceFlag = MutableStateFlow(true)

    /** Whether the balances are due a refresh when the widgets dashboard comes back. */
    val balanceFlag: StateFlow<Boolean> = _balanceFlag

    /** The server's touch token of the last fingerprint registration, encrypted once the prompt succeeds. */
    internal var touchToken = ""

    init {
        // This runs without the loader, so the sheet and the widgets fill in when the reply
        // arrives.
        getPayees()
    }

    sealed class DashboardEvents {
        data object FirstLogIn : DashboardEvents()
        data object NavigateToPayeeManagement : DashboardEvents()
        data object NavigateToMobilePayments : DashboardEvents()
        data object NavigateToBillManagement : DashboardEvents()
        data class NavigateToPayPayee(val payee: GnbPayAnyOne) : DashboardEvents()
        data class NavigateToAccountStatementScreen(val account: AccountInfo) : DashboardEvents()
        data object ShowVoiceCommandBottomSheetDialog : DashboardEvents()
        data class EnableFingerprint(val token: String) : DashboardEvents()
        data class ShowErrorMessage(val msg: String) : DashboardEvents()
        data object InitBottomMenu : DashboardEvents()
        data class ShowP2MRequestPaymentDialog(val ptmPayment: P2MRTPPaymentRequest.RTPTable) : DashboardEvents()
        data object P2MRequestCancelledDialog : DashboardEvents()
        data class ShowGoGreenBanner(val goGreen: GoGreenStatusResponseModel) : DashboardEvents()
    }

    sealed class MainActivityEvents {
        data object AddFavoritePayeeClick : MainActivityEvents()
    }

    fun onAddFavoritePayeesClick() = vmScopeLaunch {
        mainActivityEventChannel.send(MainActivityEvents.AddFavoritePayeeClick)
    }

    fun onNavigateToPayeeManagement() = vmScopeLaunch { _dashboardEvent.emit(DashboardEvents.NavigateToPayeeManagement) }

    fun onNavigateToMobileTopUp() = vmScopeLaunch { _dashboardEvent.emit(DashboardEvents.NavigateToMobilePayments) }

    fun onNavigateToBillManagement() = vmScopeLaunch { _dashboardEvent.emit(DashboardEvents.NavigateToBillManagement) }

    fun onNavigateToPayPayee(payee: GnbPayAnyOne) = vmScopeLaunch { _dashboardEvent.emit(DashboardEvents.NavigateToPayPayee(payee)) }

    fun onAccountClick(account: AccountInfo) =
        vmScopeLaunch { _dashboardEvent.emit(DashboardEvents.NavigateToAccountStatementScreen(account)) }

    fun triggerVoiceCommandBSDialog() = vmScopeLaunch { _dashboardEvent.emit(DashboardEvents.ShowVoiceCommandBottomSheetDialog) }

    /** Registers the device's fingerprint (the first-login offer) and hands the server's token on. */
    fun onFingerPrintEnableClick() = vmScopeLaunch {
        // The loader is hidden in both branches before any event is emitted, so an error message
        // never appears under it.
        showLoader()
        when (val response = LoginRepoImpl.registerBiometric(APIHelper.usernameEncrypted, APIHelper.passwordEncrypted, 1)) {
            is Result.Success -> {
                hideLoader()
                if (response.data.response.isSuccessful()) {
                    // A missing token is stored as "", and the event carries the same value that
                    // is stored.
                    touchToken = response.data.touchToken ?: ""
                    _dashboardEvent.emit(DashboardEvents.EnableFingerprint(touchToken))
                } else _dashboardEvent.emit(DashboardEvents.ShowErrorMessage(response.data.strReturnMessage ?: ""))
            }
            is Result.Error -> {
                hideLoader()
                _dashboardEvent.emit(DashboardEvents.ShowErrorMessage(response.error))
            }
        }
    }

    /** Subscribes the user to digital statements from the Go Green banner. */
    fun setGoGreenStatus() = vmScopeLaunch {
        showLoader()
        // The status sent is always the subscribed value; this class has no call that opts out.
        when (val result = goGreenRepo.updateGoGreenStatus(GO_GREEN_SUBSCRIBED)) {
            is Result.Success -> {
                hideLoader()
                // A successful reply changes nothing here; only a rejected one produces a message.
                if (!result.data.response.isSuccessful()) sendErrorEvent(result.data.strReturnMessage)
            }
            is Result.Error -> sendErrorEvent(result.error)
        }
    }

    fun toggleShowBalanceForWidgetsDashboard() {
        // For example, false becomes true and the widgets show the balances.
        _showBalanceForWidgetsDashboard.value = !_showBalanceForWidgetsDashboard.value
    }

    fun updateBalanceFlag(flag: Boolean) {
        _balanceFlag.value = flag
    }

    /** Reloads the accounts with their balances. */
    fun updateBalance() = vmScopeLaunch {
        showLoader()
        // This reloads every account, not only the one on screen.
        when (val result = accountsRepo.getListOfAccounts()) {
            is Result.Success -> {
                hideLoader()
                if (result.data.response.isSuccessful()) {
                    // The list is replaced only when `gnbAccounts` is present. A missing list
                    // keeps the old balances, while an empty list clears them.
                    result.data.outDataset?.gnbAccounts?.let { _accounts.value = it }
                } else sendErrorEvent(result.data.strReturnMessage)
            }
            is Result.Error -> {
                hideLoader()
                sendErrorEvent(result.error)
            }
        }
    }

    /** Drops the payee list's placeholder rows (`isDummy`) from the favourites the widgets show. */
    fun deletePayee() {
        // Only the favourites change; the sheet's rows and the search text stay as they are.
        _uiState.value = _uiState.value.copy(favoritePayees = _uiState.value.favoritePayees.filterNot { it.isDummy })
    }

    /** The add-favourites sheet: its search text and the favourite tick of a payee. */
    fun onIntent(intent: UiIntent) {
        // A query change touches only `query`; `filteredPayees` is worked out again from it on
        // each read.
        when (intent) {
            is UiIntent.OnQueryChange -> _uiState.value = _uiState.value.copy(query = intent.query)
            is UiIntent.OnPayeeToggle -> togglePayee(intent.id)
        }
    }

    private fun togglePayee(id: String) = vmScopeLaunch {
        // An id that is not in the rows ends the call before the loader or any request.
        val payee = _uiState.value.payees.firstOrNull { it.id == id } ?: return@vmScopeLaunch
        showLoader()
        // The flag sent is the opposite of the current tick, as text: an unticked row sends
        // "true". The local row is not flipped here; it changes only through the reload below.
        when (val result = payAnyoneRepo.setFavouritePayee((!payee.selected).toString(), id)) {
            is Result.Success -> {
                hideLoader()
                // On success, a fresh `getPayees` rebuilds both the rows and the favourites from
                // the server.
                if (result.data.response.isSuccessful()) getPayees()
                else sendErrorEvent(result.data.strReturnMessage)
            }
            is Result.Error -> {
                hideLoader()
                sendErrorEvent(result.error)
            }
        }
    }

    /**
     * No loader is shown here, unlike the other server calls.
     */
    private fun getPayees() = vmScopeLaunch {
        when (val result = payAnyoneRepo.getPayeeDetails()) {
            is Result.Success -> {
                if (result.data.response.isSuccessful()) {
                    // A missing dataset gives an empty list. Placeholder rows are dropped before
                    // both lists are built, so the rows and the favourites come from the same
                    // payees.
                    val payees = result.data.outDTDataset?.gnbPayAnyOneList.orEmpty().filterNot { it.isDummy }
                    _uiState.value = _uiState.value.copy(
                        payees = payees.map {
                            // A payee without `userAccountId` gets the id "", and `togglePayee`
                            // then matches the first such row.
                            PayeeItem(it.userAccountId.orEmpty(), it.accountName, it.bankTitle.orEmpty(), it.isFavorite)
                        },
                        favoritePayees = payees.filter { it.isFavorite }
                    )
                } else sendErrorEvent(result.data.strReturnMessage)
            }
            is Result.Error -> sendErrorEvent(result.error)
        }
    }

    /**
     * The status value stays private to this class.
     */
    private companion object {
        // The status GoGreenFragmentViewModel sends when the user opts in to digital statements.
        const val GO_GREEN_SUBSCRIBED = "1"
    }
}
