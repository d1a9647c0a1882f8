/*
 * Holds the choices for a statement request: the account list and two selected positions. It sends
 * the request to the repo in a coroutine, and results reach the screen as one-off channel events
 * or as base error events. sendStatement turns a month count into a date range and then follows
 * the same path as customDateStatement. The companion exposes the repo factory and the otherwise
 * private channel outside the class.
 */
package app.com.brd.ui.account.wealthmanagement.statements

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.com.brd.R
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.components.datepicker.DatePickerStartDateViewModel
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.createAccountInfo
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.toStringFromResId
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.tempbase.tempdata.repo.accounts.AccountsRepoImpl
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The UBL Funds statement (FundsStatementFragment), written from the fragment, FundsStatementCollector and the
 * download leftovers (FundsStatementViewModelOnDownloadClick1/2, FundsStatementViewModelLambda0): pick an investment
 * account and a statement type, then a period; the statement is sent through AccountsRepo.sendStatement.
 */
class FundsStatementViewModel : BaseViewModel() {

    /**
     * Built on first use through FundsStatementViewModelLambda0, not when the view model is
     * created.
     */
    private val repo by lazy(FundsStatementViewModelLambda0())

    private val _channel = Channel<Events>()
    val channel = _channel.receiveAsFlow()

    /**
     * Read once, when the view model is made, so later changes to the UserSession list are not
     * seen. A null list becomes an empty one, which onDownloadClick checks.
     */
    val ublFundsAccounts = UserSession.ublFundsAccounts.orEmpty().map { it.createAccountInfo() }
    /**
     * Each position indexes one list: the first into ublFundsAccounts, the second into companies.
     * Both start at the first entry.
     */
    val selectedAccountPosition = MutableLiveData(0)
    val selectedItemPosition = MutableLiveData(0)

    /**
     * Two entries in this order, so selectedItemPosition 0 names the first and 1 names the second.
     */
    private val _companies = MutableLiveData<List<String>?>(
        listOf(R.string.funds_company_conventional.toStringFromResId(), R.string.funds_company_islamic.toStringFromResId())
    )
    val companies: LiveData<List<String>?> = _companies

    /**
     * The chosen statement type, sent as the report name. A null value reads as position 0, and a
     * position outside the list gives an empty string; for example, position 2 in this two-item
     * list gives "".
     */
    val reportName: String
        get() = _companies.value?.getOrNull(selectedItemPosition.value ?: 0).orEmpty()

    /** With no investment account the error leftover runs, else the period dialog opens. */
    fun onDownloadClick() {
        // The choice between the two helpers is made on the list as it was read at creation.
        if (ublFundsAccounts.isEmpty()) vmScopeLaunch(FundsStatementViewModelOnDownloadClick1(this))
        else vmScopeLaunch(FundsStatementViewModelOnDownloadClick2(this))
    }

    /** The last [months] months (a negative count) up to today. */
    fun sendStatement(months: Int) {
        val to = Calendar.getInstance()
        // The clone leaves "to" at today. Calendar.add with a negative count moves backwards:
        // months = -3 goes back three calendar months, and the day of the month is clamped when
        // the target month is shorter.
        val from = (to.clone() as Calendar).apply { add(Calendar.MONTH, months) }
        // Locale.ENGLISH keeps month names out of the device language, so the same period always
        // gives the same text.
        val format = SimpleDateFormat(DatePickerStartDateViewModel.DateFormat.DD_MMM_YYYY.pattern, Locale.ENGLISH)
        // The end date comes first and the start date second, matching customDateStatement's
        // parameter order.
        customDateStatement(format.format(to.time), format.format(from.time))
    }

    /** The dates as the date picker writes them. */
    fun customDateStatement(endDate: String, startDate: String) = vmScopeLaunch {
        showLoader()
        // Requires an account at the selected position, because the list is indexed directly; a
        // null position reads as 0.
        val account = ublFundsAccounts[selectedAccountPosition.value ?: 0]
        // The account number, start date and end date are joined by '|' into one string, giving
        // the shape accountNo|start|end.
        when (val result = repo.sendStatement(reportName, "${account.accountNo}|$startDate|$endDate", UserSession.email, "")) {
            is Result.Success -> {
                // Only this branch calls hideLoader itself; the two error branches leave the
                // loader to sendErrorEvent.
                hideLoader()
                // A successful call can still return a failing response code; in that case the
                // returned message goes out as an error instead of a Success event.
                if (result.data.response.isSuccessful()) _channel.send(Events.Success(result.data.strReturnMessage.orEmpty()))
                else sendErrorEvent(result.data.strReturnMessage)
            }
            is Result.Error -> sendErrorEvent(result.error)
        }
    }

    sealed class Events {
        data class Success(val msg: String) : Events()
        data object DownloadStatement : Events()
    }

    companion object {
        fun accountsRepo() = AccountsRepoImpl()

        /**
         * Gives outside code the send side of a channel that the class otherwise keeps private.
         */
        fun channel(viewModel: FundsStatementViewModel) = viewModel._channel
    }
}
