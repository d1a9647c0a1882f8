/*
 * Confirms a bundle payee before payment by fetching the prepaid bundle list for a company code
 * and matching it against the bundle payment this view model holds. On a match it attaches the
 * registered consumer id and sends a navigation event carrying the updated model. Repository
 * errors, unsuccessful responses and empty lists all end in an error event.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.confirmdetails

import androidx.lifecycle.viewModelScope
import com.veldarex.billsandpayments.data.repo.MobilePaymentsRepo
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.BundlesGenericModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AddBundlePayeeConfirmVM(
    val repoMobilePayment: MobilePaymentsRepo
) : BaseViewModel() {

    sealed class AddBundlePayeeConfirmEvent {
        data class NavigateToPayScreen(val bundlePayment: BundlesGenericModel) : AddBundlePayeeConfirmEvent()
    }

    /**
     * Returns the launched Job, so callers can join or cancel the request.
     */
    fun onPayNowClicked(companyCode: String): Job = viewModelScope.launch {
        showLoader()
        val result = repoMobilePayment.getMobilePrePaidBundlesList(companyCode)
        when (result) {
            is Result.Success -> {
                hideLoader()
                val model = result.data
                if (model.response.isSuccessful()) {
                    val bundleList = model.dtPrePaidBundleList
                    if (!bundleList.isNullOrEmpty()) {
                        // Find the registered payee entry matching the selected consumer number
                        val response = bundleList.firstOrNull {
                            // If no entry matches, response is null and registeredConsumersId is
                            // copied as null.
                            _bundlePayment.value?.consumeNumber == it.CONSUMER_NO
                        }
                        val bundle = _bundlePayment.value?.copy(
                            registeredConsumersId = response?.REGISTERED_CONSUMERS_ID
                        )
                        _addBillConfirmEventsChannel.send(
                            AddBundlePayeeConfirmEvent.NavigateToPayScreen(bundle!!)
                        )
                        // Leaves the coroutine so the error event below is not also sent.
                        return@launch
                    }
                    // Reached only when the response succeeded but the list is null or empty.
                    sendErrorEvent(result.data.strReturnMessage)
                } else {
                    sendErrorEvent(model.strReturnMessage)
                }
            }
            is Result.Error -> {
                sendErrorEvent(result.error)
            }
        }
    }

}
