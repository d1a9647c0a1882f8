/*
 * Fetches bill data for a menu item and, when the server reports success, stores the full
 * response, keeps only billers whose company name is in the supported payment-method list,
 * publishes them sorted by name and then navigates to the list screen. A repository error or an
 * unsuccessful response code is sent as an error event instead. aggregatorModel copies one biller
 * entry into a navigation model without touching view-model state.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments

import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.domain.BillAggregatorNavModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.constant.PaymentMenuConstants
import com.veldarex.shared.data.model.billmanagement.MenuItem
import com.veldarex.shared.data.model.paymentsmodels.GetBillData
import com.veldarex.shared.data.model.paymentsmodels.toGetBillDataModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch

// Members used here and declared elsewhere in the class or in BaseViewModel:
//   val repoPay: PaymentsRepoImpl
//   var billData: GetBillData
//   fun showLoader()
//   fun hideLoader()
//   fun setPayments(payments: List<GnbBillList>)
//   suspend fun sendErrorEvent(message: String)
class BillsAndPaymentsViewModel : BaseViewModel() {

    sealed class Events

    /**
     * The loader is shown before the repository call and hidden as soon as a Success result
     * arrives, whether or not its response code signals success.
     */
    fun getBillData(item: MenuItem, accessKey: String) = vmScopeLaunch {
        showLoader()
        when (val result = repoPay.getBillData(accessKey)) {
            is Result.Success -> {
                val response = result.data.toGetBillDataModel()
                hideLoader()
                if (response.response.isSuccessful()) {
                    // billData keeps the unfiltered response, so it can still hold billers that
                    // are dropped from the published list.
                    billData = response
                    // Keep only the billers that are supported payment methods
                    val filteredList: MutableList<GetBillData.GnbBillList> =
                        mutableListOf<GetBillData.GnbBillList>()
                    response.outDtDataset.gnbBillList.forEach {
                        // Matching is by exact company name; e.g. with A and C supported and
                        // billers C, B, A returned, the filtered list is [C, A].
                        if (PaymentMenuConstants.PaymentMethods.LIST.contains(it.companyName)) {
                            filteredList.add(it)
                        }
                    }
                    // Sorting that example gives [A, C].
                    setPayments(filteredList.sortedBy { it.companyName })
                    // Navigation starts only after the payments have been set.
                    navigateToListScreen(item)
                } else {
                    // billData and the payment list keep their previous values.
                    sendErrorEvent(response.strReturnMessage)
                }
            }
            is Result.Error -> {
                sendErrorEvent(result.error)
            }
        }
    }

    private fun navigateToListScreen(item: MenuItem) = vmScopeLaunch {
        navigateToListScreenImpl(item)
    }

    fun aggregatorModel(data: GetBillData.GnbBillList)= BillAggregatorNavModel(
        accessKey = data.accessKey,
        tcAccessKey = data.tcAccessKey,
        registeredConsumerId = data.registeredConsumerId,
        companyName = data.companyName,
        typeMinValue = data.typeMinValue,
        typeMaxValue = data.typeMaxValue,
        typeName = data.typeName,
        ttId = data.ttId,
        billId = data.billId,
        isKuickPay = data.isKuickPay,
        isOneLoad = data.isOneLoad,
        isPayPro = data.isPayPro)
}
