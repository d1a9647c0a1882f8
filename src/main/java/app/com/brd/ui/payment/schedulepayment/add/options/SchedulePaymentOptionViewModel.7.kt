/*
 * Validates a scheduled transfer in a view-model coroutine and turns the outcome into a one-off UI
 * event. It reads the chosen payee, time factor, frequency and pay-from account from shared state
 * and passes them to repoPay. An error result sends an error message. A successful response is
 * copied into scheduleData, which is then sent with a navigation event. The selections and
 * schedule data must be set before calling, or the casts and `!!` reads throw.
 */
package app.com.brd.ui.payment.schedulepayment.add.options

import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.ScheduleTransferDropdown
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

// View model that validates a scheduled transfer and reports the result.
// Members used here and declared elsewhere in the class:
//   date, listOfFrequencies, listOfTimeFactors, spOptionEventsChannel,
//   scheduleData, selectedItemPositionT, selectedItemPositionF,
//   SPOptionEvent, repoPay, showLoader()
class SchedulePaymentOptionViewModel : BaseViewModel() {

    /**
     * The returned Job lets the caller wait for or cancel the validation.
     */
    private fun validateFund(
        amount: String
    ): Job {
        return vmScopeLaunch {
            showLoader()
            // The loader is shown for at least 500 ms before any state is read or the request is
            // sent.
            delay(500)
            // The cast throws unless the selected content is a PayTo entry.
            val selectedCompany =
                scheduleData.value?.selectedCompanyAndContent?.any as ScheduleTransferDropdown.PayTo
            // The stored position is converted to an Int index, so position 2 selects the third
            // time factor.
            val timeFactorKey =
                listOfTimeFactors.value?.get(selectedItemPositionT.value.toInt())?.key!!
            val frequencyKey =
                listOfFrequencies.value?.get(selectedItemPositionF.value.toInt())?.key!!
            val payFromAccount = scheduleData.value!!.account!!

            repoPay.validateScheduleTransfer(
                selectedCompany.ttAccessKey!!,
                selectedCompany.ttAccessKey!!,
                selectedCompany.userAccountId!!.trimDot(),
                payFromAccount.registeredAccountId,
                payFromAccount.accountName,
                payFromAccount.accountNo,
                amount,
                timeFactorKey,
                frequencyKey,
                date
            ).let { result ->
                when (result) {
                    is Result.Error -> {
                        hideLoader()
                        spOptionEventsChannel.send(SPOptionEvent.ShowErrorMessage(result.error))
                    }

                    is Result.Success -> {
                        // The loader is hidden before either event is sent.
                        hideLoader()
                        val validateResponse = result.data
                        // A Success result alone is not enough; the response body's own success
                        // flag decides the outcome.
                        if (validateResponse.response.isSuccessful()) {
                            scheduleData.value?.apply {
                                genericModel = validateResponse
                                this.amount = amount
                                // The qualified `this` is needed here, because a plain `date`
                                // inside apply would name scheduleData's own field.
                                this.date = this@SchedulePaymentOptionViewModel.date
                                timeFactor =
                                    listOfTimeFactors.value?.get(selectedItemPositionT.value.toInt())
                                frequency =
                                    listOfFrequencies.value?.get(selectedItemPositionF.value.toInt())
                            }

                            spOptionEventsChannel.send(
                                SPOptionEvent.NavigateToReviewScreen(
                                    scheduleData.value!!
                                )
                            )
                        } else
                            spOptionEventsChannel.send(
                                SPOptionEvent.ShowErrorMessage(
                                    validateResponse.strReturnMessage ?: ""
                                )
                            )
                    }
                }
            }
        }
    }
}
