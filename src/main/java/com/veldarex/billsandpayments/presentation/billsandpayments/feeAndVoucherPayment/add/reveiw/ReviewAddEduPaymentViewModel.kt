/*
 * Takes the payee model from the review screen's arguments and runs the add-payee steps against
 * two repositories. Save requests an OTP for the student id and, on success, emits OTPGenerated so
 * the screen can ask for the code; resend makes the same request without the event. The entered
 * OTP is sent with the institution's keys, the name and the student id to add the payee, and
 * success is published as addedSuccess = true. Pay now only forwards the unchanged model as a
 * navigation event.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.add.reveiw

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.veldarex.billsandpayments.data.repo.PaymentsRepo
import com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.customModel.AddFeePaymentModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.repo.OTPRepo
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Review of a new education fee payee: save asks for an OTP, the OTP adds the payee, and "pay now"
 * opens its payee details. Written from ReviewAddEduPaymentFragment and EduPaymentEventCollector.
 */
class ReviewAddEduPaymentViewModel(
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel(), KoinComponent {

    private val repoPay: PaymentsRepo by inject()
    private val repoOTP: OTPRepo by inject()

    /**
     * Lazy, so the Args are read from the saved-state handle on first access, not at construction.
     */
    val addEduPayModel: AddFeePaymentModel by lazy {
        ReviewAddEduPaymentFragmentArgs.fromSavedStateHandle(savedStateHandle).addFeePaymentModel
    }

    /**
     * Only ever set to true; failures go through the base error event instead.
     */
    private val _addedSuccess = MutableLiveData<Boolean>()
    val addedSuccess: LiveData<Boolean> = _addedSuccess

    private val eventsChannel = Channel<Events>()
    val eventChannel = eventsChannel.receiveAsFlow()

    fun onClickSave() = generateOTPForAddition(true)

    fun onResendOtp() = generateOTPForAddition(false)

    /**
     * sendEvent is the only difference between save and resend, so a resent OTP does not raise a
     * second prompt.
     */
    private fun generateOTPForAddition(sendEvent: Boolean) = vmScopeLaunch {
        showLoader()
        when (val result = repoOTP.generateOTPForAddition(
            addEduPayModel.studentId.orEmpty(), "", "", "", "", "", "", ""
        )) {
            is Result.Success -> {
                hideLoader()
                // Errors are reported to both callers; only a successful save emits OTPGenerated.
                if (!result.data.response.isSuccessful()) {
                    sendErrorEvent(result.data.strReturnMessage)
                } else if (sendEvent) {
                    eventsChannel.send(Events.OTPGenerated)
                }
            }
            is Result.Error -> {
                hideLoader()
                sendErrorEvent(result.error)
            }
        }
    }

    fun onEnteredOTP(otp: String) = vmScopeLaunch {
        // Without an institution on the model, the OTP is dropped and no request is made.
        val company = addEduPayModel.fcpBillingCompanies ?: return@vmScopeLaunch
        showLoader()
        when (val result = repoPay.addBillCompanies(
            company.ttAccessKey,
            company.tcAccessKey,
            addEduPayModel.name.orEmpty(),
            otp,
            addEduPayModel.studentId.orEmpty(),
            company.tTID
        )) {
            is Result.Success -> {
                hideLoader()
                if (result.data.response.isSuccessful()) {
                    _addedSuccess.value = true
                } else {
                    sendErrorEvent(result.data.strReturnMessage)
                }
            }
            is Result.Error -> {
                hideLoader()
                sendErrorEvent(result.error)
            }
        }
    }

    fun onPayNowClick() = vmScopeLaunch {
        eventsChannel.send(Events.NavigateToPayeeDetails(addEduPayModel))
    }

    sealed class Events {
        object OTPGenerated : Events()
        data class NavigateToPayeeDetails(val addFeePaymentModel: AddFeePaymentModel) : Events()
    }
}
