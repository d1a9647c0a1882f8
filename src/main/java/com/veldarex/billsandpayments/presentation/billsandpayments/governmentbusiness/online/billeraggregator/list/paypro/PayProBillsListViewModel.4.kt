/*
 * Drives the PayPro bill list screen: it loads a consumer's bills and the user's funding accounts
 * from the repositories and turns user actions into one-shot Events on a shared flow.
 * fetchBillerInnerList loads accounts first when both account lists are empty, then fills the bill
 * list from the aggregator response. A payee click runs an FBR inquiry and, on success, navigates
 * with the screen's navigation model plus the inquiry's first dataset row. onOtpVerified either
 * confirms a custom bill or adds an aggregator biller. Failed repository calls go to
 * sendErrorEvent.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.paypro

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.veldarex.billsandpayments.data.repo.PaymentsRepoImpl
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.domain.BillAggregatorNavModel
import com.veldarex.network.utils.Result.Error
import com.veldarex.network.utils.Result.Success
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.billaggregator.data.GetFBRInquiryDTO
import com.veldarex.shared.data.model.paymentsmodels.billaggregator.data.toDomainModel
import com.veldarex.shared.data.model.paymentsmodels.billaggregator.domain.GetOneBillPaymentLists.DtOneBillList
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

@HiltViewModel
class PayProBillsListViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val repoAggregator: BillAggregatorRepoImpl,
    private val repoPay: PaymentsRepoImpl,
    context: ApplicationContext,
    private val coroutineContextProvider: CoroutineContextProvider
) : BaseViewModel(context) {
    /**
     * Read once while the view model is built; runBlocking holds the constructing thread until the
     * balance-visibility flow gives its first value, and later values are not seen.
     */
    private val checkAccBal = runBlocking { repoPay.getShowAccBalance().first() }

    private val biometricRepo = BiometricRepoImpl(
        context.getPreferences(),
        context.getBiometricManager()
    )

    /**
     * Also computed once at construction: true only if any stored biometric entry has acctNumber
     * equal to ACCOUNT_ALIAS.
     */
    private val containsBiometric = runBlocking {
        biometricRepo.isBiometricAdded.first().any { it.acctNumber == ACCOUNT_ALIAS }
    }


    data class AggregatorData(
        val aggregatorAccountTitle: String,
        val aggregatorAccountNumber: String
    )

    /**
     * Navigation arguments for the screen; setBillerInnerList writes its nick, and onPayeeClicked
     * copies it as the base of the pay-bill navigation model.
     */
    val model = savedStateHandle.navArgs<BillAggregatorNavModel>()

    private var accountAlias: String = EMPTY_VALUES

    private var accountNumber: String = EMPTY_VALUES

    private var accountBranchCode: String = EMPTY_VALUES


    /**
     * Created with default settings, so there is no replay or buffer: emit suspends until active
     * collectors take the event, and an event emitted with no collector is dropped.
     */
    private val _events = MutableSharedFlow<Events>()

    val payProBillCategoryList: List<DtOneBillCategoryList> = payProModule.getPayProBillCategory()

    /**
     * Launched in viewModelScope, so it is cancelled when the view model is cleared.
     */
    fun fetchBillerInnerList(consumerNumber: String) = viewModelScope.launch {

        clearErrorMsg()
        // Accounts load only when both lists are empty, so later searches reuse them; the load
        // finishes before the bill request because both run in the same coroutine.
        if (_billingAccountsList.value.isEmpty() && _regSavedAccountsList.value.isEmpty()) {
            fetchBillingAccounts()
        }

        // When billCategory is null, EMPTY_VALUES is sent as the category id.
        when (val result = repoAggregator.getAggregatorBillsListByDeptId(
            model.aggregatorDeptID,
            billCategory?.catId ?: EMPTY_VALUES,
            consumerNumber
        )) {
            is Success -> {
                Logger.error("Aggregator-Success-branchCode", result.toString())

                setBillerInnerList(result.data as DtOneBillListDTO)
                // The message is set when the list is still empty after merging, for example when
                // the response maps to no bills.
                if (_payProBillsList.value.isEmpty()) {
                    setUserMessage(R.string.common_failed_to_load_consumers)
                }
            }
            is Error -> sendErrorEvent(result.error)
        }

    }

    private fun setBillerInnerList(data: DtOneBillListDTO) {
        val billsList = toBillsList(data)
        // Bills are added only to an empty list, so once a search has returned bills, later
        // results are not merged in.
        if (_payProBillsList.value.isEmpty()) _payProBillsList.value.addAll(billsList)
        // The nick comes from the first bill, or is null when the response has none.
        model.nick = billsList.getOrNull(0)?.nick
    }

    fun updateAccountList(isInternetAvailable: Boolean) = viewModelScope.launch {
        // Refetches only when online and the unregistered list is empty, and calls
        // getAccountList(true), unlike fetchBillingAccounts.
        if (isInternetAvailable && _regSavedAccountsList.value.isEmpty()) {
            clearErrorMsg()
            fetchBillingAccountsList()
        }
    }

    private suspend fun fetchBillingAccountsList() {

        when (val result = repoPay.getAccountList(true)) {
            is Success -> setAccountList(
                result.data as List<BillingAccount>
            )
            is Error -> sendErrorEvent(result.error)
        }
    }

    private suspend fun fetchBillingAccounts() {
        when (val result = repoPay.getAccountList()) {
            is Success -> setAccountList(
                result.data as List<BillingAccount>
            )
            is Error -> sendErrorEvent(result.error)
        }
    }

    private fun setAccountList(data: List<BillingAccount>) {

        // For example, three accounts with one registered give two entries here and three in
        // _billingAccountsList.
        _regSavedAccountsList.value = data.filter { !it.isRegisteredAccount() }
        _billingAccountsList.value = data
    }


    fun billAlreadyPaid() {
        viewModelScope.launch {
            // Emits a ShowAlertDialog with the resource text rather than the BillAlreadyBeenPaid
            // event.
            _events.emit(
                ShowAlertDialog(
                    getString(
                        R.string.payproconfirm_dialogloadbillsmsg
                    )
                )
            )
        }
    }


    /**
     * One-shot screen events sent through _events; the objects carry no data, and the classes
     * carry the values the screen needs to act.
     */
    sealed class Events {
        data class InputValidationEvents(val billCatCode: String? = null, val billDeptCode: String? = null) : Events()
        data class PayProBillInquiryEvents(val billCatCode: String, val billDeptCode: String) : Events()

        object NavigateToNextScreen : Events()
        object ActionSheetLayout : Events()
        object BillerNotSelected : Events()
        object BillIDEmpty : Events()
        object AccountNotSelected : Events()
        object InvalidAccountPIN : Events()
        object ShowCNICLayout : Events()
        object BillAlreadyBeenPaid : Events()
        object RegTransLimitExceed : Events()
        object UnRegTransLimitExceed : Events()
        object CRCBiometricNotActive : Events()
        object BillErrorOccurred : Events()
        object AuthTokenExpired : Events()

        class NavigateToNextScreenService(val selectedService: String,var selectedBillerID:String, var menuClicked: String): Events()

        class ShowAlertDialog(val message: String) : Events()


        data class InquiryCashPayment(val value: GetOneBillPaymentTypes.DtOneBillPaymentTypeList) : Events()
        data class NavigateToAggregatorPayBillScreen(val model: BillAggregatorNavModel) : Events()

        data class NavigateToPayProReceipt(val receipt: Receipt) : Events()

    }

    // Runs an FBR inquiry for the clicked payee and opens the pay-bill screen or shows the returned message.
    fun onPayeeClicked(item: DtOneBillList) = vmScopeLaunch {
        showLoader()
        when (val result = repoPay.getFBRSInquiry(item.consumerNumber, model.typeName)) {
            is Success -> {
                // The loader is hidden here on this path; the Error path leaves it to
                // sendErrorEvent.
                hideLoader()
                (result.data as GetFBRInquiryDTO).toDomainModel().apply {
                    // The navigation branch needs at least one dataset row, since first() throws
                    // NoSuchElementException on an empty list.
                    if (response.isSuccessful()) {
                        _events.emit(
                            Events.NavigateToAggregatorPayBillScreen(
                                model.copy(
                                    nick = item.nick,
                                    consumerNumber = item.consumerNumber,
                                    consumerName = dataset.first().consumerName,
                                    dueDate = dataset.first().formattedDate,
                                    paymentAmount = dataset.first().payableAmount
                                )
                            )
                        )
                    } else {
                        _events.emit(Events.ShowAlertDialog(strReturnMessage))
                    }
                }
            }
            is Error -> sendErrorEvent(result.error)
        }
    }



    fun onPayeeLongPress(biller: DtOneBillList) = vmScopeLaunch {
    }

    fun onOtpVerified(biller: PayProBillsList,navArgs:BillsNavArgs) = vmScopeLaunch {
        showLoader()
        if (biller.isCustomBill) {

            // The confirm call runs when setCustomBillAuthToken() returns an empty string or
            // differs from getTOKEN(); when it matches a non-empty token, AuthTokenExpired is
            // emitted instead.
            if (setCustomBillAuthToken() == "" || setCustomBillAuthToken() != getTOKEN().toString()) {

                // delay suspends the coroutine for 2000 ms without blocking the thread.
                delay(2000)
                when (val result = repoPay.ConfirmCustomBill(getTOKEN())) {
                    is Success -> {
                        hideLoader()
                        // A call that succeeds but carries an unsuccessful response code reports
                        // strReturnMessage; a successful response emits nothing further.
                        if (!(result.data as GetAccountListDTO).response.isSuccessful()) {
                            sendErrorEvent((result.data as GetAccountListDTO).strReturnMessage)
                        }
                    }
                    is Error -> {
                        hideLoader()
                        sendErrorEvent(result.error)
                    }
                }
            } else {
                _events.emit(Events.AuthTokenExpired)
            }

        } else {
            delay(2000)
                // Arguments go in the order the repository takes them; a null billCategory again
                // becomes EMPTY_VALUES.
                when (val result = repoAggregator.addAggregatorBiller(
                    billCategory?.catId ?: EMPTY_VALUES,
                    biller.accountNumber, biller.category,
                    biller.company, biller.eBillID, biller.hour, biller.accountTitle,
                    biller.nick
                )) {
                    is Success -> {
                        hideLoader()
                        // As in the custom-bill branch, only an unsuccessful response code
                        // produces an event.
                        if (!result.data.response.isSuccessful())
                            sendErrorEvent(result.data.strReturnMessage)
                    }
                    is Error -> {
                        hideLoader()
                        sendErrorEvent(result.error)
                    }
                }
        }
    }

    fun onPayeeAdded(data: ArrayList<PayProBillsList>, bdata: PayProBillsList) {
        // Removes the first element equal to bdata from the caller's own list, then passes that
        // same list to payProModule.
        data.remove(bdata)
        payProModule.setPayProRegisteredList(data)
    }


}
