/*
 * Loads the online bill list for the access key in the navigation model and publishes it into a
 * state flow. getOnlineBillsList shows the loader, calls the payments repository, maps the data to
 * a domain model, and then either emits the sorted list or sends an error event.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.oneload

import com.veldarex.billsandpayments.data.repo.PaymentsRepoImpl
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.domain.BillAggregatorNavModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.billaggregator.data.toDomainModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

class OneLoadBillListViewModel(
    val model: BillAggregatorNavModel
) : BaseViewModel() {

    //region private properties
    private val repoPay = PaymentsRepoImpl()
    /**
     * Starts empty and is replaced whole on each successful load.
     */
    private val _addedBillsList = MutableStateFlow<List<OneBillDto>>(emptyList())
    //endregion

    /**
     * Get online bills
     *
     * @return Job
     */
    fun getOnlineBillsList(): Job = vmScopeLaunch {
        showLoader()

        when (val result = repoPay.getOnlineBillsList(model.accessKey)) {
            is Result.Success -> {
                val onlineBillList = result.data.toDomainModel()
                if (onlineBillList.response.isSuccessful()) {
                    hideLoader()

                    // Sorts by each item's toString text, so the order follows that string form
                    // rather than any single field.
                    _addedBillsList.emit(onlineBillList.dtOneBillList.sortedBy { it.toString() })
                    return@vmScopeLaunch
                }

                // Reached only when the call succeeded but the mapped response reports failure.
                sendErrorEvent(onlineBillList.strReturnMessage)
            }
            is Result.Error -> sendErrorEvent(result.error)
        }
    }
}
