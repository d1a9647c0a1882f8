/*
 * Builds the local search index from the user's own data and turns picked results into navigation
 * events. On creation it hands itself to CreateIndexingCoroutine. Prepaid services, payees and
 * bills go into the local search file through updateIndex. ATM cards, 1Bill payments, scheduled
 * bills and the KuickPay subset are kept in memory, behind private setters. getKuickPayBillPayees
 * reads bills back from the file, so it depends on what getBills last wrote. Clicks are handed to
 * separate handler classes together with this view model, and events leave through the channel
 * that the screen collects.
 */
package app.com.brd.ui.localsearch

import android.os.Bundle
import android.os.Parcelable
import app.com.brd.data.repo.payments.PaymentsRepo
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.domain.BillAggregatorNavModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.DefaultAccount
import com.veldarex.shared.data.model.accountmodels.ATMCard
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import com.veldarex.shared.data.model.paymentsmodels.GetBillData
import com.veldarex.shared.data.model.paymentsmodels.GetOneBillPaymentList
import com.veldarex.shared.data.model.paymentsmodels.ScheduledBills
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.constant.PaymentMenuConstants
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.shared.localsearch.LocalSearchObject
import com.veldarex.shared.localsearch.custommodels.Assistant
import com.veldarex.shared.utils.LocalSearchProvider
import com.veldarex.tempbase.tempdata.repo.accounts.AccountsRepo
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The local search: indexes the user's own data (prepaid services, cards, payees, bills, 1Bill payments,
 * scheduled bills) into the local search file and sends the navigation that a picked result leads to.
 */
class LocalSearchViewModel(
    private val repo: AccountsRepo,
    private val paymentsRepo: PaymentsRepo
) : BaseViewModel() {

    /**
     * It is internal, so other classes in the module can send into it. It is a rendezvous channel,
     * so each send waits until the collector receives the event.
     */
    internal val localSearchEventsChannel = Channel<LocalSearchEvent>()
    val localSearchEvents: Flow<LocalSearchEvent> = localSearchEventsChannel.receiveAsFlow()

    /**
     * The list stays empty until getATMCards gets a successful response. A later failed call keeps
     * the previous list.
     */
    var atmCards: List<ATMCard.Card> = emptyList()
        private set
    var oneBillPayments: GetOneBillPaymentList? = null
        private set
    var scheduledBills: ScheduledBills? = null
        private set
    var kuickPayBills: List<GetBill.GNBBill> = emptyList()
        private set

    /**
     * Indexing begins at construction and nothing here waits for it, so the in-memory lists may
     * still be empty or null when a result is clicked.
     */
    init {
        vmScopeLaunch { CreateIndexingCoroutine(this@LocalSearchViewModel).invoke(this) }
    }

    /** Reads the local search file, lets [change] fill it and writes it back. */
    private fun updateIndex(change: LocalSearchObject.() -> Unit) {
        // Every update reads the whole file, changes the sections chosen by the lambda and writes
        // the whole object back as JSON. Sections the lambda does not touch keep the values that
        // were read.
        val file = LocalSearchProvider.localSearch.getLocalSearchFile()
        val index = LocalSearchProvider.localSearch.getLocalSearchObject(file)
        index.change()
        file.writeText(index.toJson())
    }

    /** False when the prepaid services could not be fetched: the indexing stops there. */
    suspend fun getPrepaidServices(): Boolean {
        val result = paymentsRepo.getPrepaidServices()
        // Any result other than Result.Success returns false and leaves the file unchanged.
        if (result !is Result.Success) return false
        updateIndex { mobileTopUp = result.data }
        return true
    }

    suspend fun getATMCards() {
        val result = repo.getATMCards()
        // Both the call and its response code must succeed. A null dataset or a null card list
        // gives an empty list.
        if (result is Result.Success && result.data.response.isSuccessful()) {
            atmCards = result.data.outDTDataset?.cards.orEmpty()
        }
    }

    suspend fun getPayees() {
        val result = paymentsRepo.getPayeeDetails()
        // Only the result type is checked here, not the response code, so any successful result is
        // written into the payee section.
        if (result is Result.Success) updateIndex { payToAnyone = result.data }
    }

    suspend fun getBills() {
        // The request is made with an empty first argument and the default account number. A
        // successful result replaces the whole bill section.
        val result = paymentsRepo.getBillOverload("", DefaultAccount.accountNumberDefault)
        if (result is Result.Success) updateIndex { billManagement = result.data }
    }

    suspend fun getOneBillsPayment() {
        val result = paymentsRepo.get1BillPaymentList(DefaultAccount.accountNumberDefault)
        // A failure keeps the last payments, or null if none arrived yet.
        if (result is Result.Success) oneBillPayments = result.data
    }

    /** The bill payees that are paid through KuickPay, from the bills just indexed. */
    suspend fun getKuickPayBillPayees() {
        // It reads the bills from the file instead of fetching them, so before getBills has
        // written anything it finds whatever bills the file already held, or none.
        val file = LocalSearchProvider.localSearch.getLocalSearchFile()
        val bills = LocalSearchProvider.localSearch.getLocalSearchObject(file).billManagement
        // Example: utility bills from KUICK_PAY, another biller and KUICK_PAY again give a list of
        // the two KUICK_PAY entries, in their order. A missing bill section or bill list gives an
        // empty list.
        kuickPayBills = bills?.datasetUBP?.utilityBills.orEmpty().filter {
            it.companyName == PaymentMenuConstants.PaymentMethods.KUICK_PAY
        }
    }

    suspend fun getScheduledBills() {
        val result = paymentsRepo.viewScheduledBills()
        // As with 1Bill payments, a failure keeps whatever was stored before.
        if (result is Result.Success) scheduledBills = result.data
    }

    /**
     * Each click launches its own coroutine, in which the handler class picks the event. The
     * returned Job lets the caller wait for it or cancel it.
     */
    fun onAssistantItemClicked(assistant: Assistant): Job =
        vmScopeLaunch { LocalSearchViewModelOnAssistantItemClicked1(assistant, this@LocalSearchViewModel).invoke(this) }

    /**
     * The bill is typed Any?, so which kinds of bill lead anywhere is up to the handler class.
     */
    fun onBillManagementClicked(bill: Any?): Job =
        vmScopeLaunch { LocalSearchViewModelOnBillManagementClicked1(bill, this@LocalSearchViewModel).invoke(this) }

    /**
     * Copies the biller fields one to one into the navigation model. isKuickPay becomes
     * isQuickPay, the only field whose name changes.
     */
    fun aggregatorModel(data: GetBillData.GnbBillList) = BillAggregatorNavModel(
        accessKey = data.accessKey,
        tcAccessKey = data.tcAccessKey,
        registeredConsumerId = data.registeredConsumerId,
        companyName = data.companyName,
        typeMinValue = data.typeMinValue,
        typeMaxValue = data.typeMaxValue,
        typeName = data.typeName,
        ttId = data.ttId,
        billId = data.billId,
        isQuickPay = data.isKuickPay,
        isOneLoad = data.isOneLoad,
        isPayPro = data.isPayPro
    )

    /**
     * There is one case per destination a result can lead to. The cases without a payload are data
     * objects: mini statement, personal details, corporate payment and staff loan details.
     */
    sealed class LocalSearchEvent {
        data class NavigateToCategorySection(val id: Int) : LocalSearchEvent()
        data class NavigateToPayDNZ(val id: Int, val bundle: Bundle) : LocalSearchEvent()
        data class NavigateToPayOnlineShopping(val bill: Parcelable) : LocalSearchEvent()
        data class NavigateToPayToAnyone(val isPay: Boolean, val payee: Parcelable) : LocalSearchEvent()
        data class NavigateToSettingSection(val destination: Int) : LocalSearchEvent()
        data class NavigateToMobileTopUp(val isPay: Boolean, val bill: Parcelable) : LocalSearchEvent()
        data object NavigateToMiniStatement : LocalSearchEvent()
        data class NavigateToBillManagement(val id: Int, val bundle: Bundle) : LocalSearchEvent()
        data class NavigateToSchedulePayment(val id: Int, val bundle: Bundle) : LocalSearchEvent()
        data class NavigateToOneBillPayment(val id: Int, val bundle: Bundle) : LocalSearchEvent()
        data class OpenIBANShareIntent(val iban: String, val title: String) : LocalSearchEvent()
        data class NavigateToAccountStatement(val id: Int, val bundle: Bundle) : LocalSearchEvent()
        data class NavigateToGovernmentOnline(val id: Int, val bundle: Bundle) : LocalSearchEvent()
        data class LaunchBrowser(val url: String) : LocalSearchEvent()
        data class ShowAssistantDescription(val assistant: Assistant) : LocalSearchEvent()
        // billType is the only nullable payload among the cases.
        data class NavigateToBillsPayments(val graph: Int, val destination: Int, val billType: Parcelable?) : LocalSearchEvent()
        data class NavigateToWizTopUp(val id: Int) : LocalSearchEvent()
        data class NavigateToEducation(val id: Int) : LocalSearchEvent()
        data class NavigateToRealEstate(val id: Int) : LocalSearchEvent()
        data object NavigateToPersonalDetails : LocalSearchEvent()
        data class NavigateToMobilePayments(val id: Int, val bundle: Bundle) : LocalSearchEvent()
        data class NavigateToCertificates(val id: Int, val bundle: Bundle) : LocalSearchEvent()
        data class NavigateToAddOneBillScreen(val bill: GetBillData.GnbBillList, val billData: GetBillData) : LocalSearchEvent()
        data class NavigateToOneLoadListScreen(val model: BillAggregatorNavModel) : LocalSearchEvent()
        data class NavigateToPayProListScreen(val model: BillAggregatorNavModel) : LocalSearchEvent()
        data class NavigateToQuickPayBillListScreen(val model: BillAggregatorNavModel) : LocalSearchEvent()
        data class NavigateToGovernmentAndTaxes(val graph: Int, val destination: Int, val bundle: Bundle) : LocalSearchEvent()
        data class NavigateMTAGPayment(val graph: Int, val destination: Int, val bundle: Bundle) : LocalSearchEvent()
        data object NavigateToCorporatePayment : LocalSearchEvent()
        data object NavigateToStaffLoanDetailsScreen : LocalSearchEvent()
    }
}
