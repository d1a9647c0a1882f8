/*
 * Loads an account's transactions for a span of months ending today and publishes them as
 * LiveData, with one-off screen events sent on a channel. At creation it sends one opening event:
 * FromVoiceCommandPrompt when the args carry a voice-command download value, otherwise
 * DisplayAccountStatement. getAccountStatement derives the from and to dates from a DateOrder and
 * calls the accounts repository with the account's identifiers. It then either fills the list or
 * reports the server's message. When the args carry no account, it does nothing.
 */
package app.com.brd.ui.account.accountstatement

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.com.brd.data.models.accountsmodels.AccountStatement
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.components.datepicker.getDateInDDMMMYYYY
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.tempbase.tempdata.repo.accounts.AccountsRepo
import java.util.Calendar
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The statement of the account that the screen is opened with: the transactions of the chosen period (the last
 * month, three, six or nine months, as the download dialog offers them), asked for as DigitalTransactionViewModel
 * asks for a statement. Opened by a voice command, the screen also offers the download at once.
 */
class AccountStatementViewModel(stateHandle: SavedStateHandle, private val repo: AccountsRepo) : BaseViewModel() {

    private val args = AccountStatementFragmentArgs.fromSavedStateHandle(stateHandle)

    private val _transactions = MutableLiveData<List<AccountStatement.TransactionDetail>>()
    val transactions: LiveData<List<AccountStatement.TransactionDetail>> = _transactions

    /**
     * Channel() is a rendezvous channel, so send suspends until the fragment collects. The opening
     * event from init therefore waits for the first collector instead of being dropped.
     * receiveAsFlow hands each event to one collector only.
     */
    private val accountStatementEventsChannel = Channel<AccountStatementEvent>()
    val accountStatementEvents = accountStatementEventsChannel.receiveAsFlow()

    init {
        vmScopeLaunch {
            accountStatementEventsChannel.send(
                if (args.voiceCommandStatementDownload != null) AccountStatementEvent.FromVoiceCommandPrompt
                else AccountStatementEvent.DisplayAccountStatement
            )
        }
    }

    fun getAccountStatement(dateOrder: DateOrder) = vmScopeLaunch {
        // Returns silently without an account: no loader is shown and no event is sent.
        val account = args.account ?: return@vmScopeLaunch
        val to = Calendar.getInstance()
        // The period is subtracted from a clone, so to stays today. Example: called on day d of
        // month m with THREE_MONTHS, from is day d of month m-3, and Calendar clamps a day that
        // month lacks.
        val from = (to.clone() as Calendar).apply { add(Calendar.MONTH, -dateOrder.months) }
        // The loader is shown only after the dates are computed, just before the network call.
        showLoader()
        when (val result = repo.getAccountStatementV2(
            account.registeredAccountId,
            account.ccy,
            from.time.getDateInDDMMMYYYY(),
            to.time.getDateInDDMMMYYYY(),
            account.accountType,
            account.brCode,
            account.accountNo,
            account.chkDigit
        )) {
            is Result.Success -> {
                hideLoader()
                if (result.data.response.isSuccessful()) {
                    // A missing dataset or list becomes an empty list, so the screen clears
                    // instead of keeping the previous period's rows.
                    _transactions.value = result.data.outDTDataset2?.list.orEmpty()
                } else {
                    // A failed response sends the server's message, or empty text when there is
                    // none.
                    accountStatementEventsChannel.send(AccountStatementEvent.ShowErrorMessage(result.data.strReturnMessage.orEmpty()))
                }
            }

            is Result.Error -> sendErrorEvent(result.error)
        }
    }

    /**
     * The declaration order fixes the fragment's tab order and ordinals. months serves both as the
     * tab label and as the look-back span.
     */
    enum class DateOrder(val months: Int) {
        MONTH(1),
        THREE_MONTHS(3),
        SIX_MONTHS(6),
        NINE_MONTHS(9)
    }

    sealed class AccountStatementEvent {
        data object DisplayAccountStatement : AccountStatementEvent()
        data object FromVoiceCommandPrompt : AccountStatementEvent()
        data class ShowSuccessMessage(val isCreditCard: Boolean, val msg: String, val pdf: String) : AccountStatementEvent()
        data class SaveAccountStatement(val isCreditCard: Boolean, val pdf: String) : AccountStatementEvent()
        data class ShowErrorMessage(val msg: String) : AccountStatementEvent()
    }
}
