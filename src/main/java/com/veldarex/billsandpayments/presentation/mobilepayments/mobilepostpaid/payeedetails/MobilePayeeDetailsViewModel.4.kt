/*
 * Turns the loaded postpaid bill, its id and an amount into one navigation event, sent over the
 * view model's event channel when pay is pressed.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.payeedetails

import com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.data.models.PostpaidBillPayModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job

class MobilePayeeDetailsViewModel : BaseViewModel() {

    // Jazz bills go straight to the review screen with the payable amount;
    // other telcos go to the amount screen first.
    fun onPayNowClicked(): Job {
        // The send suspends, so it runs in a launched coroutine; the returned Job lets the caller
        // wait for or cancel delivery.
        return vmScopeLaunch {
            if (_isTelcoJazz.value) {
                // The !! throws if postpaidBillModel or its bill is still null, so pay must only
                // be reachable after the bill has loaded.
                mobilePayeeDetailsEventChannel.send(
                    MobilePayeeDetailsEvent.NavigateToReviewScreen(
                        PostpaidBillPayModel(
                            postpaidBillModel.value?.bill!!,
                            _postPaidBillId.value,
                            AmountComment(_amountPayable.value, "")
                        )
                    )
                )
            } else {
                // Same bill and id, but the amount and comment are left blank.
                mobilePayeeDetailsEventChannel.send(
                    MobilePayeeDetailsEvent.NavigateToAmountScreen(
                        PostpaidBillPayModel(
                            postpaidBillModel.value?.bill!!,
                            _postPaidBillId.value,
                            AmountComment("", "")
                        )
                    )
                )
            }
        }
    }

}
