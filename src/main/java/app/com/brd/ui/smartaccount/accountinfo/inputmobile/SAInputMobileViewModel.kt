/*
 * Drives the smart-account mobile step: requesting an SMS OTP, verifying it, and deciding where
 * the user goes next. generateOTP and onOtpEntered call the repository with the number held in
 * SmartAccountSession, not with the mobile state flow. Each OTP-related response is sorted by its
 * numeric code. Accepted responses reach onOtpResponse. For steps 1–3 it fills the API credentials
 * and session fields, then emits NavigateToGuideLinesScreen. Any other step hands the response to
 * the resume flow and emits ResumeApplication.
 */
package app.com.brd.ui.smartaccount.accountinfo.inputmobile

import app.com.brd.data.api.helpers.SmartAccountSession
import app.com.brd.data.models.smartaccount.VerifySmsOtp
import app.com.brd.data.repo.smartaccount.SmartAccountRepo
import com.veldarex.network.utils.Result
import com.veldarex.network.utils.encrypt
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.APIHelper
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * ViewModel for mobile input screen
 *
 * This class is responsible for entering and verifying the user's mobile number.
 */
open class SAInputMobileViewModel(private val repoSmartAccount: SmartAccountRepo) : BaseViewModel() {

    /**
     * Each event sent here reaches a single collector of channel, and send suspends until that
     * collector takes it, so navigation events are not replayed to later collectors.
     */
    private val _channel = Channel<Events>()
    val channel: Flow<Events> = _channel.receiveAsFlow()

    /**
     * Store user's mobile number
     */
    private val _mobile = MutableStateFlow("")
    val mobile: StateFlow<String> = _mobile.asStateFlow()

    /**
     * Stores the text as typed, with no formatting or validation.
     */
    fun onMobileNumberChanged(number: String) {
        _mobile.value = number
    }

    fun onContinueClick(number: String) {
        // The state is updated before continuing so that observers of mobile already hold the
        // submitted number.
        vmScopeLaunch {
            onMobileNumberChanged(number)
            continueWithMobile(number)
        }
    }

    /**
     * Verify mobile number
     */
    fun verifyMobileNumber() {
        vmScopeLaunch {
            val otp = repoSmartAccount.verifyMobileNo(
                SmartAccountSession.mobileNumber
            )
            when(otp) {
                is Result.Success -> {
                    //Check verification response and then send it to channel
                    hideLoader()
                    onMobileVerified(otp.data)
                }
                is Result.Error -> sendErrorEvent(otp.error)
            }
        }
    }

    /**
     * Generate otp
     */
    fun generateOTP() = vmScopeLaunch {
        showLoader()
        val otp = repoSmartAccount.generateNumberOTP(
            SmartAccountSession.mobileNumber
        )
        when(otp) {
            is Result.Success -> {
                hideLoader()
                // A successful network result can still carry a failed business response; only
                // that case raises OTPGenerated, otherwise the server message is shown as an
                // error.
                if (otp.data.response.isSuccessful())
                    baseEventsChannel.send(BaseEvent.OTPGenerated)
                else
                    sendErrorEvent(otp.data.message)
            }
            is Result.Error -> sendErrorEvent(otp.error)
        }
    }

    /**
     * On otp entered, verify otp
     * @param otpPin OTP entered by user
     */
    fun onOtpEntered(otpPin: String) = vmScopeLaunch {
        showLoader()
        val otpResponse = repoSmartAccount.verifySmsOTP(
            otpPin
        )
        when(otpResponse) {
            is Result.Success -> {
                hideLoader()
                onVerified(otpResponse.data)
            }
            is Result.Error -> sendErrorEvent(otpResponse.error)
        }
    }

    private suspend fun onMobileVerified(otp: VerifySmsOtp) {
        // Branch order matters: -3 lies inside -6..<2 (-6 through 1), so it must be matched first.
        // For example, 0 goes on to onOtpResponse, while -3 and 2 both end in an error event.
        when (otp.responseAsInt) {
            -3 -> {
                sendErrorEvent(otp.returnMessage ?: "")
            }

            in -6..<2 -> {
                onOtpResponse(otp)
            }
            else -> sendErrorEvent(otp.returnMessage ?: "")
        }
    }

    /**
     * Applies the same code rules as onMobileVerified to the result of verifySmsOTP.
     */
    private suspend fun onVerified(otp: VerifySmsOtp) {
        when (otp.responseAsInt) {
            -3 -> {
                sendErrorEvent(otp.returnMessage ?: "")
            }
            in -6..<2 -> {
                onOtpResponse(otp)
            }
            else -> sendErrorEvent(otp.returnMessage ?: "")
        }
    }

    private suspend fun onOtpResponse(otp: VerifySmsOtp) {
        val stepId =
            otp.smartAccountData?.stepTypeId?.toInt() ?: StepTypeId.GuideLine.id
        when (stepId) {
            StepTypeId.Step1.id, StepTypeId.Step2.id, StepTypeId.Step3.id -> {
                // A missing token or session id is encrypted as an empty string rather than left
                // as it was.
                APIHelper.token = (otp.token ?: "").encrypt()
                APIHelper.sessionId = (otp.sessionId ?: "").encrypt()
                SmartAccountSession.userId = otp.userID ?: ""
                SmartAccountSession.relationshipId = otp.relationshipId ?: ""
                SmartAccountSession.signupSessionId = otp.signupSessionId ?: ""
                //Bind Smart Account Data
                otp.smartAccountData?.let { smartAccountData ->
                    SmartAccountSession.ID = smartAccountData.id.toString()
                    SmartAccountSession.matchThreshold = smartAccountData.matchThreshold
                    SmartAccountSession.customerName = smartAccountData.customerName ?: ""
                    SmartAccountSession.cnicImageBase64 = smartAccountData.imgBase64 ?: ""
                }
                // Sent only after every session field is written, so the next screen reads a
                // filled session.
                _channel.send(Events.NavigateToGuideLinesScreen)
            }

            else -> {
                // Receives the whole response, leaving the resume-related fields to the session
                // object.
                SmartAccountSession.setResumeFlow(otp)
                _channel.send(Events.ResumeApplication(stepId))

            }
        }
    }

    /**
     * Reuses generateOTP, so a resend shows the loader and emits OTPGenerated in the same way.
     */
    fun resendOtp() = generateOTP()

    /**
     * Events sent from this view model to the screen
     */
    sealed class Events {
        data class ResumeApplication(val stepTypeId: Int) : Events()
        data object NavigateToGuideLinesScreen : Events()
    }

    /**
     * Ids 1–3 lead to the guidelines screen; GuideLine's -1 is only the fallback used when the
     * response has no step.
     */
    sealed class StepTypeId(val id: Int) {
        data object Step1 : StepTypeId(1)
        data object Step2 : StepTypeId(2)
        data object Step3 : StepTypeId(3)
        data object GuideLine : StepTypeId(-1)

    }

}
