/*
 * Loads the mini statement for the account held in TempAccount as soon as the view model is
 * created. The init block starts a single load through vmScopeLaunch, which shows a loader, calls
 * the accounts repository and then hides the loader. A usable response is stored in accountData, a
 * state flow that starts at null. A failed or incomplete response instead goes out as a one-time
 * ShowErrorMessage through the event channel.
 */
package app.com.brd.ui.account.ministatement.detailministatement

import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.tempbase.tempdata.models.accountsmodels.NTBAccountStatementV2
import com.veldarex.tempbase.tempdata.repo.accounts.AccountsRepo
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class DetailMiniStatementViewModel(
    private val repoAccount: AccountsRepo
) : BaseViewModel() {

    /**
     * Stays null until a successful response arrives in which both lists hold items.
     */
    private val _accountData = MutableStateFlow<NTBAccountStatementV2?>(null)
    val accountData: StateFlow<NTBAccountStatementV2?> = _accountData.asStateFlow()

    /**
     * This is an unbuffered channel, so send suspends until a collector takes the event.
     * receiveAsFlow hands each event to only one collector, so an error is delivered once rather
     * than replayed like a state flow value.
     */
    private val miniStatementEventsChannel = Channel<MiniStatementEvent>()
    val miniStatementEvents: Flow<MiniStatementEvent> = miniStatementEventsChannel.receiveAsFlow()

    init {
        getCombinedAccountData(
            TempAccount.account?.accountNo.toString(),
            TempAccount.account?.brCode.toString()
        )
    }

    private fun getCombinedAccountData(accountNumber: String, branchCode: String): Job {
        return vmScopeLaunch {
            showLoader()
            when (val result = repoAccount.ntbAccountStatement(accountNumber, branchCode)) {
                is Result.Error -> {
                    // The loader is hidden before send, because send can suspend until the screen
                    // collects the event.
                    hideLoader()
                    miniStatementEventsChannel.send(MiniStatementEvent.ShowErrorMessage(result.error))
                }

                is Result.Success -> {
                    hideLoader()
                    if (result.data.response.isSuccessful()) {
                        val dataset1 = result.data.dataset1?.gnbRefreshAcct
                        val dataset2 = result.data.dataset2?.transactionDetails
                        val noAccountData = dataset1.isNullOrEmpty() && dataset2.isNullOrEmpty()
                        val noMiniStatementData = dataset1.isNullOrEmpty() || dataset2.isNullOrEmpty()

                        // The response is published only when both lists hold items. For example,
                        // one account row with an empty transaction list gives noAccountData false
                        // but noMiniStatementData true, so the server message is sent as an error
                        // instead.
                        if (noAccountData) {
                            miniStatementEventsChannel.send(
                                MiniStatementEvent.ShowErrorMessage(result.data.strReturnMessage.orEmpty())
                            )
                        } else if (noMiniStatementData) {
                            miniStatementEventsChannel.send(
                                MiniStatementEvent.ShowErrorMessage(result.data.strReturnMessage.orEmpty())
                            )
                        } else {
                            _accountData.value = result.data
                        }
                    } else {
                        // A non-successful response code reports the server's return message, or
                        // an empty string if there is none.
                        miniStatementEventsChannel.send(
                            MiniStatementEvent.ShowErrorMessage(
                                result.data.strReturnMessage.orEmpty()
                            )
                        )
                    }
                }
            }
        }
    }

    sealed class MiniStatementEvent {
        data class ShowErrorMessage(val msg: String) : MiniStatementEvent()
    }
}
