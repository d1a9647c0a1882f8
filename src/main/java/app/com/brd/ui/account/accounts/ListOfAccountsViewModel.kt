/*
 * Holds the list shown on the accounts screen and turns taps into one-shot navigation events. The
 * list starts as the session's accounts. Once, after construction, it is replaced by those
 * accounts followed by the term deposits and car loans fetched from their repositories. Taps
 * arrive as untyped items, and each item's runtime type picks the event, which is sent through a
 * channel the screen collects as a flow.
 */
package app.com.brd.ui.account.accounts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.com.brd.data.models.tdr.GetETDRAccountsListModel
import app.com.brd.data.repo.payments.PaymentsRepo
import app.com.brd.data.repo.tdr.TDRRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import com.veldarex.shared.data.model.paymentsmodels.PrepaidServices
import com.veldarex.shared.extensions.isCreditCardAcc
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.tempbase.tempdata.models.autoloanmodels.CallAutoLoanInquiryModel
import com.veldarex.tempbase.tempdata.repo.accounts.AccountsRepo
import com.veldarex.tempbase.tempdata.repo.auto_loan.AutoLoanRepo
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * My accounts: the session's accounts, then the term deposits and the car loans that their services list.
 * A tap opens the statement, the deposit or the loan; "pay"/"load" on a credit card or WIZ card opens the bill
 * payment or the WIZ top-up with a bill made from the card (its fields as the card gives them: a guess, README).
 */
class ListOfAccountsViewModel(
    private val paymentsRepo: PaymentsRepo,
    private val repo: AccountsRepo,
    private val autoLoanRepo: AutoLoanRepo,
    private val tdrRepo: TDRRepo
) : BaseViewModel() {

    /**
     * Typed as List<Any> because it mixes AccountInfo, deposit rows and loan rows; toList copies
     * the session's accounts so the screen has rows before the fetch ends.
     */
    private val _listOfAllAccounts = MutableLiveData<List<Any>>(UserSession.accounts.toList())
    val listOfAllAccounts: LiveData<List<Any>> = _listOfAllAccounts

    /**
     * A default Channel has no buffer, so each send suspends until the screen receives it;
     * receiveAsFlow hands each event to one collector only, so an event is consumed once.
     */
    private val listOfAccountsEventsChannel = Channel<ListOfAccountsEvent>()
    val listOfAccountsEvents = listOfAccountsEventsChannel.receiveAsFlow()

    init {
        loadDepositsAndLoans()
    }

    /**
     * A non-Success result or a response whose status is not successful yields an empty list for
     * that part, so the other part and the accounts still show. For example, 3 accounts, failing
     * deposits and 2 loans give 5 rows.
     */
    private fun loadDepositsAndLoans() = vmScopeLaunch {
        val deposits = (tdrRepo.getETDRAccountsList() as? Result.Success)?.data
            ?.takeIf { it.response.isSuccessful() }?.dataTable.orEmpty()
        val loans = (autoLoanRepo.callAutoLoanInquiry() as? Result.Success)?.data
            ?.takeIf { it.response.isSuccessful() }?.dataTable.orEmpty()
        // UserSession.accounts is read again here rather than reusing the initial snapshot. The
        // whole value is replaced, with accounts first, deposits next and loans last.
        _listOfAllAccounts.value = UserSession.accounts + deposits + loans
    }

    fun onAccountClicked(accountType: Any) = vmScopeLaunch {
        // There is no else branch, so an item of any other type sends nothing.
        when (accountType) {
            is AccountInfo -> listOfAccountsEventsChannel.send(ListOfAccountsEvent.NavigateToAccountStatementScreen(accountType))
            is GetETDRAccountsListModel.DataTable ->
                listOfAccountsEventsChannel.send(ListOfAccountsEvent.NavigateToTermDepositDetailScreen(accountType))
            is CallAutoLoanInquiryModel.DataTable ->
                listOfAccountsEventsChannel.send(ListOfAccountsEvent.NavigateToLoanAccountDetailScreen(accountType))
        }
    }

    fun onLoadClicked(loans: Any) = vmScopeLaunch {
        // Items that are not AccountInfo, such as deposit or loan rows, are ignored.
        val account = loans as? AccountInfo ?: return@vmScopeLaunch
        // Credit cards go to bill payment; any AccountInfo that is not a credit card takes the
        // top-up branch.
        if (account.isCreditCardAcc()) {
            listOfAccountsEventsChannel.send(
                ListOfAccountsEvent.NavigateToPayBill(
                    GetBill.GNBBill(
                        consumerNo = account.cardNumber,
                        nick = account.accountName,
                        registeredConsumerId = account.registeredAccountId
                    )
                )
            )
        } else {
            listOfAccountsEventsChannel.send(
                ListOfAccountsEvent.NavigateToPayWIZTopUpScreen(
                    PrepaidServices.GnbBillList(
                        _consumerNumber = account.cardNumber,
                        _nick = account.accountName,
                        _registeredConsumerId = account.registeredAccountId
                    )
                )
            )
        }
    }

    /**
     * Each subclass carries what its target screen needs: the tapped item for the detail screens,
     * or a bill built from the card for the payment screens.
     */
    sealed class ListOfAccountsEvent {
        data class NavigateToAccountStatementScreen(val account: AccountInfo) : ListOfAccountsEvent()
        data class NavigateToTermDepositDetailScreen(val account: GetETDRAccountsListModel.DataTable) : ListOfAccountsEvent()
        data class NavigateToLoanAccountDetailScreen(val account: CallAutoLoanInquiryModel.DataTable) : ListOfAccountsEvent()
        data class NavigateToPayWIZTopUpScreen(val bill: PrepaidServices.GnbBillList) : ListOfAccountsEvent()
        data class NavigateToPayBill(val bill: GetBill.GNBBill) : ListOfAccountsEvent()
        data class ShowErrorMessage(val msg: String) : ListOfAccountsEvent()
    }
}
