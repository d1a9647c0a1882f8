/*
 * Fetches prepaid services from the payment repository and either posts the bill matching the
 * current consumer number to the bill LiveData or sends an error event on the events channel,
 * hiding the loader in both result branches.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.details

import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.PrepaidServices
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job

class PayeeDetailsWizTopUpViewModel : BaseViewModel() {

    /**
     * Loads the prepaid services and publishes the bill whose consumer number matches the
     * current one, or sends an error message event when the load fails.
     */
    private fun getWizPrepaidServices(): Job = vmScopeLaunch {
        showLoader()
        when (val response = repoPay.getPrepaidServices()) {
            is Result.Success -> {
                val result: PrepaidServices = response.data

                hideLoader()
                // A null response code makes the safe call yield null, which is not equal to '0',
                // so it goes to the error branch.
                if (result.response?.get(0) == '0') {
                    // Requires datasetWIZZ, its bill list and table.value to be non-null here, and
                    // at least one bill matching the consumer number for resultData[0].
                    val resultData = result.datasetWIZZ!!.gnbBillList!!.filter {

                        it.consumerNumber == table.value!!.consumerNumber
                    }
                    // postValue allows the update from a background thread; when several bills
                    // match, only the first is published.
                    _gnbBillList.postValue(resultData[0])
                } else {
                    // failure: report the return message
                    payeeDetailsWizTopUpEventsChannel.send(
                        PayeeDetailsWizTopUpEvents.ShowErrorMessage(
                            result.strReturnMessage.orEmpty()
                        )
                    )
                }
            }
            is Result.Error -> {
                hideLoader()
                payeeDetailsWizTopUpEventsChannel.send(
                    PayeeDetailsWizTopUpEvents.ShowErrorMessage(
                        response.error
                    )
                )
            }
        }
    }


}
