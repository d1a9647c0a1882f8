/*
 * Adds two view model actions, each launched in the view model scope: resending the OTP reruns the
 * bill payment call, and scheduling sends a navigation event to the schedule screen.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.reviewpay

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.vmScopeLaunch

class ReviewMobileBundleVM : BaseViewModel() {

    fun onResendOtp() = vmScopeLaunch {
        callPayBill()
    }


    fun onScheduleClicked()  = vmScopeLaunch {
        // Requires a bundle payment to be set, or the !! throws; the formatted LOAD amount and
        // NAME are passed, with a missing name sent as an empty string.
        _reviewPayBillEventsChannel.send(ReviewPayBillEvent.NavigateToSchedulePaymentScreen(scheduleBill,_bundlePayment.value!!.packagesModel?.LOAD.toString().formatAmount(),_bundlePayment.value?.packagesModel?.NAME?: ""))
    }
}
