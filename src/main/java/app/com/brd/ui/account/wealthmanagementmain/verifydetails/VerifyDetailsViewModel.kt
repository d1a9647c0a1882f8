/*
 * Backs the verify-details step. It starts with the funds info passed in through navigation
 * arguments, can refresh that info for the account at selectedAccountPosition, and submits an
 * account-opening request for that account. Both calls show the loader, call AccountsRepo, map the
 * raw data to a domain model and check its response code before acting; failures go to
 * sendErrorEvent. A successful request sends ShowRequestSubmittedDialog on a channel read as a
 * flow.
 */
package app.com.brd.ui.account.wealthmanagementmain.verifydetails

import androidx.lifecycle.SavedStateHandle
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.data.model.ipsaccount.toGetFundsAccInfo
import com.veldarex.shared.data.model.ipsaccount.toIPSAccountOpening
import com.veldarex.shared.domain.ipsaccount.model.GetFundsAccInfoResponse
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.tempbase.tempdata.repo.accounts.AccountsRepo
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class VerifyDetailsViewModel(
    private val accountsRepo: AccountsRepo,
    handle: SavedStateHandle
) : BaseViewModel() {

    /**
     * An index into UserSession.debitableIPSAccounts; both calls read it at the moment they run.
     */
    val selectedAccountPosition = MutableStateFlow(0)

    /**
     * Seeded from the getFunds navigation argument, so there is a model before any refresh.
     */
    private val _getFundsDataModel =
        MutableStateFlow(VerifyDetailsFragmentArgs.fromSavedStateHandle(handle).getFunds)
    val getFundsDataModel: StateFlow<GetFundsAccInfoResponse> = _getFundsDataModel

    private val _actionEvents = Channel<ActionEvents>()
    val actionEvents = _actionEvents.receiveAsFlow()

    /**
     * A getter, so every read looks the list up again. It throws when the position is past the end
     * of the list.
     */
    private val selectedAccount get() = UserSession.debitableIPSAccounts[selectedAccountPosition.value]

    /**
     * Only a successful mapped response replaces the model; a failure keeps the previous one.
     */
    fun getFundsAccInfo() = vmScopeLaunch {
        showLoader()
        when (val resp = accountsRepo.getFundsAccInfo(selectedAccount.registeredAccountId)) {
            is Result.Success -> {
                val actualResp = resp.data.toGetFundsAccInfo()
                if (actualResp.response.isSuccessful()) {
                    _getFundsDataModel.value = actualResp
                    // hideLoader runs only on success; the failure branches leave the loader to
                    // sendErrorEvent.
                    hideLoader()
                } else {
                    sendErrorEvent(actualResp.returnMessage)
                }
            }
            is Result.Error -> sendErrorEvent(resp.error)
        }
    }

    fun onContinueClick() = vmScopeLaunch {
        showLoader()
        // Read once, so all three account fields below come from the same entry.
        val account = selectedAccount
        when (val resp = accountsRepo.ipsAccountOpeningRequest(
            account.registeredAccountId, UserSession.city, UserSession.isDefaultLanguage, account.brCode, account.accountNo
        )) {
            is Result.Success -> {
                val actualResp = resp.data.toIPSAccountOpening()
                if (actualResp.response.isSuccessful()) {
                    hideLoader()
                    // The loader is hidden before the send, because send suspends until the screen
                    // collects.
                    _actionEvents.send(ActionEvents.ShowRequestSubmittedDialog)
                } else {
                    sendErrorEvent(actualResp.returnMessage)
                }
            }
            is Result.Error -> sendErrorEvent(resp.error)
        }
    }

    sealed class ActionEvents {
        data object ShowReachLimitDialog : ActionEvents()
        data object ShowRequestInProgressDialog : ActionEvents()
        data object ShowRequestSubmittedDialog : ActionEvents()
    }
}
