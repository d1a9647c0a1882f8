/*
 * Keeps the list of pending bills that the user can pick for payment, and turns taps, deletes,
 * searches and account choices into new screen state. Loading starts in screenLoad. It watches the
 * selected billing account, and each emission reloads the bills filtered to that account. It also
 * fetches the system accounts. refreshProductBills keeps only PENDING bills, adds balance and
 * connection flags to each, and fills allProductBillList and productBillList. onBillItemClick
 * toggles one bill and recomputes the total and button state while keeping the expanded groups as
 * they were. onNext saves the account and routes the selected bills to review.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.paypro

import android.widget.ExpandableListView
import androidx.lifecycle.viewModelScope
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.billaggregator.domain.GetOneBillPaymentLists
import javax.inject.Inject
import kotlinx.coroutines.launch

class PayProBillsListViewModel @Inject constructor(
    private val router: PayProBillsListContract.Router,
    private val dispatchers: DispatchersFacade,
    private val payproULink: GetPaypPULinkUseCase,
    private val getMyBillsUseCase: GetMyBillsUseCase,
    private val getSinglePaymentBillsRequest: GetSinglePaymentBillsRequest,
    private val payPendingBillOnPayproUseCase: PayPendingBillOnPayproUseCase,
    private val replaceAccountOnOneBillUseCase: ReplaceAccountOnOneBillUseCase,
    private val payBillUseCase: PayBillUseCase,
    private val updateCachedSourceAccounts: UpdateCachedSourceAccountsUseCase,
    private val clearCachedEditedBillPaymentUseCase: ClearCachedEditedBillPaymentUseCase,
    private val btpTransferCacheUpdateUseCase: UpdateBtpTransferCacheUpdateUseCase,
    private val getSelectedBillingAccountUseCase: GetSelectedBillingAccountUseCase,
    private val updateSelectedBillingAccount: UpdateSelectedBillingAccountUseCase,
    private val internetAvailabilityChecker: InternetAvailabilityChecker,
    private val billingAccountSelector: BillingAccountSelector,
    private val systemAccountsSelector: SystemAccountsSelector,
) : BaseViewModel() {
    /**
     * Holds every loaded pending bill, or, after a non-empty search, only the visible bills whose
     * display name matches. It is what the screen shows in the unfiltered case and after a delete.
     */
    private var allProductBillList = mutableSetOf<GetOneBillPaymentLists.DtOneBillList>()
    /**
     * Holds the bills the adapter positions refer to, with their selection flags. It is filtered
     * to the selected account when refreshProductBills gets a non-empty argument.
     */
    private var productBillList = mutableListOf<GetOneBillPaymentLists.DtOneBillList>()
    /**
     * Set by each emission of the account flow in screenLoad, or taken from the first selected
     * bill when still null. It is saved back in onNext.
     */
    private var selectedBillingAccount: BillingAccount? = null

    private var activeSystemAccounts: List<GetSingleAccountAggregatorBills.DtSystemAccount> = emptyList()

    override fun onAttached() = screenLoad()

    override fun retry() = screenLoad()

    /**
     * The selection is taken before launching, so the bills routed are the ones selected at the
     * time of the call.
     */
    fun onNext() {
        val selectedBills = productBillList.filter { it.isSelected }
        viewModelScope.launch(dispatchers.main) {
            selectedBillingAccount?.let {
                updateSelectedBillingAccount(it)
            }
            // A false result from clearState stops the flow before the edited-bill cache is
            // cleared and before navigation. An empty selection also routes nothing.
            if (!clearState()) return@launch
            clearCachedEditedBillPaymentUseCase(Unit)
            if (selectedBills.isNotEmpty()) router.paypProReviewPayment(selectedBills)
        }
    }

    fun onDeleteItem(itemClickData: GetOneBillPaymentLists.DtOneBillList) {
        setEvent(Events.ShowDeleteConfirmationDialog(item = itemClickData))
    }

    /**
     * Records every group index with its expanded flag. For example, three groups with only the
     * second open give {0=false, 1=true, 2=false}.
     */
    private fun cacheGroupStates(adapter: BillsListAdapter, billListView: ExpandableListView): Map<Int, Boolean> {
        val cachedStates = mutableMapOf<Int, Boolean>()
        for (i in 0 until adapter.groupCount) {
            if (billListView.isGroupExpanded(i)) {
                cachedStates[i] = true
            } else {
                cachedStates[i] = false
            }
        }
        return cachedStates
   }

    /**
     * notifyDataSetChanged runs first so the list is rebuilt before the saved flags are applied.
     * Any group index missing from the map is collapsed.
     */
    private fun restoreGroupStates(adapter: BillsListAdapter, billListView: ExpandableListView, cachedStates: Map<Int, Boolean>) {
        adapter.notifyDataSetChanged()

        val allExpanded = cachedStates.all { it.value }

        for (i in 0 until adapter.groupCount) {
            val isExpanded = cachedStates[i] ?: false
            if (isExpanded) {
                billListView.expandGroup(i)
            } else {
                billListView.collapseGroup(i)
            }
        }
    }

    fun onBillItemClick(position: Int, adapter: BillsListAdapter, billListView: ExpandableListView) {
        viewModelScope.launch {

            // Group states are captured before the list changes so they can be reapplied
            // afterwards.
            val cachedStates = cacheGroupStates(adapter, billListView)

            // An out-of-range position ends the coroutine with no state change.
            if (position !in productBillList.indices) return@launch

            val billItem = productBillList[position]
            val wasSelected = billItem.isSelected

            // The list slot gets a copy with the flag flipped. billItem itself keeps the old flag.
            productBillList[position] = billItem.copy(isSelected = !wasSelected)

            // The first selection made while no account is set adopts that bill's source account,
            // but only if its account number is not blank.
            if (!wasSelected && selectedBillingAccount == null) {
                billItem.dtSourceAccount?.accountNumber?.let { accountNumber ->
                    if (accountNumber.isNotBlank()) {
                        selectedBillingAccount = BillingAccount(
                            accountNo = accountNumber,
                            productType = billItem.dtSourceAccount.productType.toString(),
                            accountName = billItem.dtSourceAccount.accountName,
                            isSelected = true
                        )
                    }
                }
            }

            // With no search query, the full set is rebuilt from productBillList so it carries the
            // toggled flag. With a query, refreshProductBills runs without an argument and takes
            // its unfiltered path.
            when(query) {
                null -> {
                    allProductBillList.clear()
                    allProductBillList.addAll(productBillList)
                }

                else -> refreshProductBills()
            }

            restoreGroupStates(adapter, billListView, cachedStates)

            val selectedBills = productBillList.filter { it.isSelected }
            // Missing amounts count as zero. For example, selected amounts of 40.0, null and 10.5
            // give 50.5.
            val billsAmount = selectedBills.sumOf { itemData -> itemData.amount ?: 0.0 }
            // True when any selected bill cannot be covered by the balance the selector finds for
            // its source account number.
            val hasBalanceIssue = selectedBills.any { bill ->
                !billingAccountSelector.isSufficientBalance(
                    amount = bill.amount,
                    accountUuidSuffix = bill.dtSourceAccount?.accountNumber
                )
            }

            // The max check runs only when something is selected, so an empty selection never sets
            // the max-total flag.
            val hasExceededMaxTotal = selectedBills.isNotEmpty() &&
                    systemAccountsSelector.isOverMaxTotalAllowed(billsAmount.toFloat())

            // The primary button needs at least one selection, no balance issue and a total within
            // the maximum.
            updateState {
                copy(
                    hasAmountExceededTotalMax = hasExceededMaxTotal,
                    productBills = productBillList,
                    totalAmount = billsAmount.toFloat(),
                    isPrimaryButtonEnabled = selectedBills.isNotEmpty() && !hasBalanceIssue && !hasExceededMaxTotal
                )
            }
        }
    }


    /**
     * Removes the bill from the adapter and from both lists, matching by biller URL, so every
     * entry with that URL goes. The alert is hidden in onAlways whatever the outcome.
     */
    fun onDeleteConfirmed(item: GetOneBillPaymentLists.DtOneBillList, billsListAdapter: BillsListAdapter) = tryToExecute(
        function = {
            billsListAdapter.removeItem(item)
            allProductBillList.removeIf {
                it.billerParams.url == item.billerParams.url
            }
            productBillList.removeIf {
                it.billerParams.url == item.billerParams.url
            }
            updateState {
                // The bills shown come from the full set, while the button state and the total
                // come from the remaining visible bills.
                copy(
                    productBills = allProductBillList,
                    isPrimaryButtonEnabled = productBillList.any { it.isSelected },
                    totalAmount = productBillList.sumOf { itemData -> itemData.amount ?: 0.0 }.toFloat(),
                    isBillListEmpty = allProductBillList.isEmpty()
                )
            }
            if (productBillList.isEmpty())  updateState {
                    copy(
                        hasAmountExceededTotalMax = false,
                    )
            }
        },
        onAlways = {
            hideAlertDialog()
        }
    )
    fun onEditItem(itemClickData: GetOneBillPaymentLists.DtOneBillList) = router.navigateToEdit(itemClickData)

    /**
     * Shows the content, then starts two independent IO coroutines: one follows the account flow
     * and the other clears the edited-bill cache and then loads system accounts.
     */
    private fun screenLoad() {
        updateState {
            copy(
                contentVisibility = DatacoreVisibility.VISIBLE
            )
        }
        viewModelScope.launch(dispatchers.io) {
            // Each emission passes a non-null string, so refreshProductBills takes the
            // account-filtered path.
            getSelectedBillingAccountUseCase(Unit).collect {
                selectedBillingAccount = it
                refreshProductBills(selectedBillingAccount.toString())
            }
        }
        viewModelScope.launch(dispatchers.io) {
            clearCachedEditedBillPaymentUseCase.invoke(Unit)
            getActiveAccounts()
        }
    }

    /**
     * Takes one emission of the system accounts, stores it in activeSystemAccounts and then calls
     * getSinglePaymentBillsRequest.
     */
    private fun getActiveAccounts() = tryToExecute(
        function = {
            systemAccountsSelector.getAllSystemAccounts().single().map {
                this.activeSystemAccounts = it
                getSinglePaymentBillsRequest()
            }
        },
        onFullComplete = {

        }
    )

    /**
     * The argument only picks the path. Null or empty shows every pending bill. Any other value
     * filters by selectedBillingAccount's account number.
     */
    private fun refreshProductBills(billingAccount: String? = null): Unit = tryToExecute(
        function = {
            getMyBillsUseCase(Unit).collect { results ->
                results.map { consumerBillList ->

                    val list = consumerBillList.list
                            .filter { it.status == GetGovernmentBillListResponse.Success.BillList.BillPaymentListStatus.PENDING.name }
                            .map {
                                // Bills with no amount pass through unchanged, without the balance
                                // and connection flags.
                                it.amount?.let { amount ->
                                    val accountSuffix = it.dtSourceAccount?.accountNumber
                                    // showValidation is always the inverse of canPay, so a bill
                                    // that cannot be paid is flagged for validation.
                                    val canPay = billingAccountSelector.isSufficientBalance(amount, accountSuffix)
                                    val hasInternet = internetAvailabilityChecker.hasInternetConnection()


                                    it.copy(
                                        canPayBill = canPay,
                                        showValidation = !canPay,
                                        hasInternetConnection = hasInternet
                                    )
                                } ?: it
                            }
                    // The full set is replaced only on the unfiltered path. The filtered path
                    // leaves it as it was.
                    if (billingAccount.isNullOrEmpty()) allProductBillList = list.toMutableSet()

                    productBillList.apply {
                        if (!billingAccount.isNullOrEmpty()) {
                            productBillList.clear()

                            // Keeps the bills whose source account number equals the selected
                            // account's number. When both are null they match, because null ==
                            // null.
                            list
                                .filter { it.dtSourceAccount?.accountNumber == selectedBillingAccount?.accountNo }
                                .map { productBillList.add(it) }

                        } else {
                            productBillList.clear()
                            // The visible list becomes a new list built from the full set.
                            productBillList = allProductBillList.toMutableList()
                        }
                        // Applies the same rule as onBillItemClick: the maximum is checked only
                        // when the list is non-empty, with missing amounts counted as zero.
                        val hasExceededMaxTotal = productBillList.isNotEmpty() &&
                                systemAccountsSelector.isOverMaxTotalAllowed(
                                    productBillList.sumOf { it.amount ?: 0.0 }.toFloat()
                                )

                        // After every reload the primary button is disabled and both loaders are
                        // hidden.
                        updateState {
                            copy(
                                hasAmountExceededTotalMax = hasExceededMaxTotal,
                                productBills = productBillList,
                                isBillListEmpty = allProductBillList.isEmpty(),
                                isPrimaryButtonEnabled = false,
                                showLoading = false,
                                showProgress = false
                            )
                        }
                    }
                }
            }
        },
        onFullComplete = {
            updateState {
                // Clears showLoading when the load ends.
                copy(
                    showLoading = false,
                )
            }
        }
    )

    /**
     * The latest search text. onBillItemClick checks it to choose how to refresh the lists.
     */
    private var query: String? = null
    /**
     * A non-empty query replaces the full set with the visible bills whose display name contains
     * it, ignoring case, so "wat" matches "Water". A null or empty query is only stored.
     */
    fun onSearchQueryChange(query: String?) {
        this.query = query
        if (query.isNullOrEmpty()) {
        } else {
            allProductBillList.clear()
            allProductBillList = productBillList.filter {
                it.billerParams.displayName?.contains(query, ignoreCase = true) == true
            }.toMutableSet()
        }
    }

    /**
     * Closes any open alert, then shows the insufficient-funds error and stops the progress
     * indicator.
     */
    fun showInsufficientFundsDialog() {
        hideAlertDialog()
        updateState {
            copy(
                showInsufficientFundsError = true,
                showProgress = false
            )
        }
    }

    /**
     * The alert is hidden right away. clearState runs in a coroutine and its result is not used
     * here.
     */
    fun clearBillersListCacheBody() {
        hideAlertDialog()
        viewModelScope.launch {
            clearState()
        }
    }

    /**
     * One-off events for the view. The delete-confirmation event carries the bill that was chosen
     * for deletion.
     */
    sealed class Events {

        data class ShowDeleteConfirmationDialog(
            val item: GetOneBillPaymentLists.DtOneBillList
        ) : Events()
    }
}
