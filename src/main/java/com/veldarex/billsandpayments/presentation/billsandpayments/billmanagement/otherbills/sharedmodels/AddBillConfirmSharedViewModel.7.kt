/*
 * After a bill is added, this checks whether its account can be scheduled and then sends the
 * confirmation event. It fetches the pay-to-account list and looks for an entry whose consumer
 * number equals the bill's account number. The outcome goes to canSchedule, and any match is
 * stored in scheduleBill. The event variant depends on whether the response was successful.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.sharedmodels

import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

class AddBillConfirmSharedViewModel : BaseViewModel() {

    // Can schedule the current bill
    val canSchedule = MutableStateFlow(false)

    // ACTIONS
    fun checkIfUserCanSchedule(apiReturnMessage: String): Job = vmScopeLaunch {
        // The loader is hidden in each result branch before the event is sent.
        showLoader()
        // Get account number of the bill
        val account = bill.value!!.let {
            it.accountNo
        }
        when (val result = repoPay.scheduleGetPayToAccount()) {
            is Result.Success -> {
                // Hide loader
                hideLoader()
                // Get data
                val accountsData = result.data

                // Check if response is success
                if (accountsData.response.isSuccessful()) {
                    val accounts = accountsData.payToAccount!!
                    // If the list is null, canSchedule keeps its previous value, yet the schedule
                    // variant of the event is still sent.
                    accounts.list?.let { list ->
                        // Get scheduleBill
                        val scheduleBill = list.find {
                            // The first matching entry wins when consumer numbers repeat.
                            it.consumerNo == account
                        }

                        // Show the add schedule checkbox in the screen
                        canSchedule.value = scheduleBill != null

                        // Set schedule bill
                        if (scheduleBill != null) {
                            // The qualifier is needed because the local `scheduleBill` shadows the
                            // property. Without a match, the previously stored value is left as it
                            // was.
                            this@AddBillConfirmSharedViewModel.scheduleBill = scheduleBill
                        }
                    }
                    // Handle received access key
                    addBillConfirmEventsChannel.send(
                        AddBillConfirmEvent.ShowBillAddedMessageWithSchedule(
                            getMessageFromAccessKey(apiReturnMessage)
                        )
                    )
                } else {
                    // Handle received access key
                    addBillConfirmEventsChannel.send(
                        AddBillConfirmEvent.ShowBillAddedMessage(
                            getMessageFromAccessKey(apiReturnMessage)
                        )
                    )
                }
            }
            is Result.Error -> {
                // Hide loader
                hideLoader()
                // Handle received access key
                addBillConfirmEventsChannel.send(
                    AddBillConfirmEvent.ShowBillAddedMessage(
                        getMessageFromAccessKey(apiReturnMessage)
                    )
                )
            }
        }
    }

}
