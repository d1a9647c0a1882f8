/*
 * Looks up the scheduled pay-to accounts and checks whether the current bill matches one of them,
 * comparing consumer number and registered consumer id after trimDot, with the loader shown during
 * the request.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.pay

import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.tempbase.tempdata.models.common.SGPayToAccount

class PayUtilityBillViewModel : BaseViewModel() {

    /**
     * Looks up the current bill among the user's scheduled pay-to accounts and
     * updates [canSchedule] and [scheduleBill] with the match, if any.
     */
    private fun checkIfUserCanSchedule() = vmScopeLaunch {
        showLoader()

        // Both bill and its consumerNo must be non-null here, or the launched coroutine throws.
        val consumerNum = bill.value!!.consumerNo!!
        val consumerNo = consumerNum.trimDot()
        val registeredId = bill.value!!.registeredConsumerId!!.trimDot()

        val res = repoPay.scheduleGetPayToAccount()
        /*Server response*/
        when (res) {
            is Result.Success<*> -> {
                hideLoader()
                // The cast expects the success payload to be SGPayToAccount.
                val response = res.data as SGPayToAccount
                if (response.response.isSuccessful()) {

                    val response2 = response.payToAccount!!.list
                    // A null list leaves canSchedule and scheduleBill unchanged.
                    response2?.let {
                        val set =
                            it.firstOrNull { it.consumerNo == consumerNo && it.rcId == registeredId }
                        // Only the first entry matching both keys is kept; with no match
                        // canSchedule becomes false but scheduleBill keeps its earlier value.
                        canSchedule.value = set != null
                        if (set != null) {
                            scheduleBill = set
                        }
                    }


                }

            }
            is Result.Error -> {
                // On error canSchedule is left as it was.
                hideLoader()
            }
        }
    }


}
