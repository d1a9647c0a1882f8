/*
 * Submits a pay-anyone payment built from the shared payAnyoneModel through payAnyoneRepo, then
 * turns the outcome into UI events. The call runs in a view-model coroutine while a loader is
 * shown. A rejected response leads to either an error event or a Raast-down dialog. An accepted
 * response stores whether OTP is required, then either shows the OTP dialog or goes straight on to
 * payConfirmSubmit.
 */
package com.veldarex.payanyone.presentation.voice_reviewpayment

import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.payanyone.PayeeList
import com.veldarex.shared.extensions.isRaastDown
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch

class ReviewPaymentVoiceCommandViewModel : BaseViewModel() {

    private var payeeList : PayeeList? = null

    /**
     * isRaastDown is passed unchanged to the repository as a named argument.
     */
    fun payAccount(isRaastDown: String) = vmScopeLaunch {
        showLoader()
        // The payee user account id and bank name come from the first payeeDetails entry and fall
        // back to empty strings when the list or entry is absent; ttAccessKey is sent in two
        // argument positions.
        val result = payAnyoneRepo.payAccount(
            payAnyoneModel.account.registeredAccountId,
            payAnyoneModel.account.accountName,
            payAnyoneModel.account.accountNo,
            payAnyoneModel.amount,
            payAnyoneModel.payeeList?.outDtDataset?.payeeDetails?.getOrNull(0)?.userAccountId?.trimDot()
                .orEmpty(),
            payAnyoneModel.payee.accountName,
            payAnyoneModel.payee.accountNo ?: "",
            payAnyoneModel.payeeList?.outDtDataset?.payeeDetails?.getOrNull(0)?.bankName.orEmpty(),
            "",
            payAnyoneModel.payee.ttAccessKey ?: "",
            payAnyoneModel.payee.ttAccessKey ?: "",
            payAnyoneModel.purpose,
            payAnyoneModel.relation,
            "",
            isRaastDown = isRaastDown
        )
        when (result) {
            is Result.Success -> {
                val data = result.data
                if (!data.response.isSuccessful()) {
                    // A Raast-down failure shows a dialog with the server message, and any other
                    // failure sends an error event.
                    if (!data.response.isRaastDown()) {
                        sendErrorEvent(data.strReturnMessage)
                    } else {
                        hideLoader()
                        _uiEvents.send(
                            Events.ShowRaastDownDialog(data.strReturnMessage.orEmpty())
                        )
                    }
                } else {
                    hideLoader()
                    // The OTP flag may arrive as a decimal string such as "1.0"
                    payAnyoneModel = payAnyoneModel.copy(isOTPRequired = data.otp.orEmpty().toDouble().toInt() == 1)

                    // The flag is read from the copied model, so later steps that read
                    // payAnyoneModel see the same value.
                    if (payAnyoneModel.isOTPRequired) {
                        _uiEvents.send(Events.ShowOTPDialog)
                    } else {
                        hideLoader()
                        payConfirmSubmit()
                    }
                }
            }
            is Result.Error -> {
                // Repository errors go to the same error event as rejected responses.
                sendErrorEvent(result.error)
            }
        }

    }
}
