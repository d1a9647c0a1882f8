/*
 * Reacts to a subscribe action on a chosen mobile package inside a view model coroutine, branching
 * on the current bundle payment state: scheduled-payment flows go to a scheduling check, and all
 * others emit a navigation event to the payee list.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.packagedetail

import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.BundlesGenericModel
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.MobilePackagesResponse
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch

class BundlePackagesDetailsVM : BaseViewModel() {

    private fun subscribeBtnClicked(response: MobilePackagesResponse) {
        vmScopeLaunch {
            // The !! throws if the bundle payment state is still null when the button is clicked.
            val data = _bundlePayment.value!!

            if (data.isFromSchedulePayment) checkIfUserCanSchedule(response) else {
                // Identity fields start blank and only telco, payment mode and the chosen package
                // carry over; isFromSchedulePayment is false because this branch only runs when it
                // was false.
                _bundlePackagesDetailsEvent.emit(
                    BundlePackagesDetailsEvent.NavigateToDisplayBundlePayees(
                        BundlesGenericModel(
                            "",
                            "",
                            nickName = "",
                            mobileNumber = "",
                            selectedTelco = _bundlePayment.value?.selectedTelco,
                            isFromSchedulePayment = false,
                            paymentMode = dataSetPaymentMode,
                            mobilePackageResponse = response
                        )
                    )
                )
            }
        }
    }

    sealed class BundlePackagesDetailsEvent
}
