package com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.reviewpay

import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch

// This file holds part 5 of 11 of the ReviewWizTopUpPaymentViewModel class. This part runs the
// schedule check: it loads the pay-to-account data and updates canSchedule and bill.
// Members used here and declared in other parts:
//   private val repoPay: PaymentsRepoImpl
//   private val _payWizTopUpModel: MutableLiveData<PayWizTopUpModel>
//   private var bill: SGPayToAccount.Table?
//   private fun showLoader()
//   val canSchedule: MutableStateFlow<Boolean>
class ReviewWizTopUpPaymentViewModel(
) : BaseViewModel() {

    private fun checkIfUserCanSchedule() = vmScopeLaunch {
        showLoader()

        val payWizTopUpModel = _payWizTopUpModel.value!!

        val trxToCheck =
            payWizTopUpModel.gnbBillList.consumerNumber.trimDot()

        val callCheck =
            payWizTopUpModel.gnbBillList.registeredConsumerId.trimDot()


        when (val result = repoPay.scheduleGetPayToAccount()) {
            is Result.Success -> {
                hideLoader()
                if (result.data.response.isSuccessful) {
                    result.data.payToAccount!!.list?.let { list ->
                        // The user can schedule only if this bill is already a saved pay-to account
                        val matchingBill = list.find {
                            it.consumerNo == trxToCheck && it.rcId == callCheck
                        }
                        canSchedule.value = matchingBill != null
                        if (matchingBill != null) {
                            bill = matchingBill
                        }
                    }
                }
            }

            is Result.Error -> {
                hideLoader()
            }
        }
    }
}
