/*
 * Sends the bill held in bill to the payments repository with a one-time code, inside a view-model
 * coroutine with a loader shown around the call. A successful response hands the server message to
 * checkIfUserCanSchedule; a failed response or an error result becomes a ShowErrorMessage event on
 * the channel.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.sharedmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.veldarex.billsandpayments.data.repo.PaymentsRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel

class AddBillConfirmSharedViewModel : BaseViewModel() {
    /**
     * A default Channel has no buffer, so each send suspends until a collector receives the event.
     */
    private val addBillConfirmEventsChannel = Channel<AddBillConfirmEvent>()

    private var _bill = MutableLiveData<AddBillModel>()
    val bill: LiveData<AddBillModel> = _bill
    private val repoPay: PaymentsRepo = PaymentsRepo()

    private fun addBill(otp: String) = vmScopeLaunch {
        showLoader()
        // Each !! throws if bill, its inner bill, nick or accountNo is null, so all must be set
        // before addBill runs.
        repoPay.addUtilityBill(
            trimDot(bill.value?.bill?.ttId!!), bill.value?.bill?.ttAccessKey!!,
            bill.value?.nick!!, bill.value?.accountNo!!, otp
        ).let {
            // The loader is hidden before branching, so both outcomes clear it.
            hideLoader()
            when (it) {
                is Result.Success -> {
                    val result = it.data

                    if (result.response.isSuccessful()) {
                        // A null server message is passed on as an empty string.
                        checkIfUserCanSchedule(result.strReturnMessage ?: "")
                    } else
                        addBillConfirmEventsChannel.send(
                            AddBillConfirmEvent.ShowErrorMessage(
                                errorMsg = result.strReturnMessage ?: ""
                            )
                        )
                }
                is Result.Error -> addBillConfirmEventsChannel.send(
                    AddBillConfirmEvent.ShowErrorMessage(
                        errorMsg = it.error
                    )
                )
            }
        }
    }
}
