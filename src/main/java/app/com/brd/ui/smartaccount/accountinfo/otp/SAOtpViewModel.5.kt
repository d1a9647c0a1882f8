/*
 * Handles the result of SMS OTP verification and turns it into one navigation event sent on a
 * channel. The step type id in the response picks the path: for the first three steps the
 * encrypted token and session id go into APIHelper and the signup and profile fields go into
 * SmartAccountSession, then the guidelines screen is requested; any other id resumes the
 * application. Both branches write to these shared objects before the event is sent. resendOtp
 * requests a new OTP by SMS or by email.
 */
package app.com.brd.ui.smartaccount.accountinfo.otp

import android.media.AudioTrack
import android.os.SystemClock
import app.com.brd.data.api.helpers.SmartAccountSession
import app.com.brd.data.models.smartaccount.VerifySmsOtp
import com.veldarex.network.utils.encrypt
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.APIHelper
import kotlinx.coroutines.channels.Channel
import timber.log.Timber
import kotlin.math.sign

class SAOtpViewModel() : BaseViewModel() {
    private val _channel: Channel<Events>

    private suspend fun onOtpResponse(otpResponse: VerifySmsOtp) {
        // A missing smartAccountData or a null stepTypeId falls back to GuideLine's id.
        val id = otpResponse.smartAccountData?.stepTypeId ?: StepTypeId.GuideLine.id

        // The when yields the event, so every session write in a branch is done before collectors
        // receive it.
        _channel.send(
            when (id) {
                    StepTypeId.Step1.id, StepTypeId.Step2.id, StepTypeId.Step3.id -> {
                        // A null token or session id becomes an empty string and is still
                        // encrypted.
                        APIHelper.token = otpResponse.token.orEmpty().encrypt()
                        APIHelper.sessionId = otpResponse.sessionId.orEmpty().encrypt()

                        SmartAccountSession.userId = otpResponse.userID.orEmpty()
                        SmartAccountSession.relationshipId = otpResponse.relationshipId.orEmpty()
                        SmartAccountSession.signupSessionId = otpResponse.signupSessionId.orEmpty()

                        // With no smartAccountData, the ID, threshold, name and image from an
                        // earlier session stay unchanged.
                        otpResponse.smartAccountData?.let { info ->
                            SmartAccountSession.ID = info.id.toString()
                            SmartAccountSession.matchThreshold = info.matchThreshold
                            SmartAccountSession.customerName = info.customerName.orEmpty()
                            SmartAccountSession.cnicImageBase64 = info.imgBase64.orEmpty()
                        }

                        // The log message is stored encoded and decoded at runtime
                        val maxVolume = AudioTrack.getMaxVolume()
                        val message = arrayOfNulls<Any>(1)
                        // The first argument is the sign of maxVolume, mapped to 1, 0 or -1; the
                        // result is written into message[0].
                        decodeString(
                            if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1,
                            charArrayOf(),
                            message
                        )
                        Timber.e((message[0] as String).intern())
                        Events.NavigateToGuideLinesScreen
                    }

                    else -> {
                        // This path stores no token here and leaves restoring the session to
                        // setResumeFlow.
                        SmartAccountSession.setResumeFlow(otpResponse)

                        // The log message is stored encoded and decoded at runtime
                        val message = arrayOfNulls<Any>(1)
                        decodeString(SystemClock.elapsedRealtime().sign, charArrayOf(), message)
                        Timber.e((message[0] as String).intern())
                        // The step id goes with the event so the resumed flow knows where to
                        // continue.
                        Events.ResumeApplication(id)
                    }
                }
        )
    }

    fun resendOtp(isForSms: Boolean) {
        if (isForSms) {
            generateSmsOtp()
        } else {
            generateEmailOTP()
        }
    }

    sealed class Events
}
