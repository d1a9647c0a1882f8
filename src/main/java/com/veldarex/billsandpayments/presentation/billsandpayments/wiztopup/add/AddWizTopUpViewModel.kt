package com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.add

import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel

class AddWizTopUpViewModel : BaseViewModel() {

    private val addWizTopUpEventsChannel = Channel<AddWizTopUpEvents>()

    fun onResendOtp() {
        generateOTPForAddition(false)
    }

    fun addConfirmBillDetail(
        otp: String,
        ttId: String,
        nick: String,
        cardNo: String,
        billType: String,
        accessKey: String
    ): Job = vmScopeLaunch {
        showLoader()

        when (val result = getRepoPay()
            .addConfirmBillDetail(ttId, billType, cardNo, nick, "", otp, accessKey, "")) {
            is Result.Success -> {
                hideLoader()
                if ((result.data).response.isSuccessful()) {
                    checkIfUserCanSchedule()
                } else {
                    addWizTopUpEventsChannel.send(AddWizTopUpEvents.ShowErrorMessage((result.data).strReturnMessage.orEmpty()))
                }
            }
            is Result.Error -> {
                hideLoader()
                addWizTopUpEventsChannel.send(AddWizTopUpEvents.ShowErrorMessage(result.error))
            }
        }
    }

}
