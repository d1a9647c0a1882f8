/*
 * Drives a smart-account OTP screen: it requests an email OTP for the session's email address and
 * routes the code the user enters to the SMS or email handler. A request shows the loader, then
 * reports the outcome through base events, either OTPGenerated or an error event.
 */
package app.com.brd.ui.smartaccount.accountinfo.otp

import app.com.brd.data.api.helpers.SmartAccountSession
import app.com.brd.data.repo.smartaccount.SmartAccountRepo
import app.com.brd.utils.extensions.isDebug
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.flow.Flow

// Members used here and declared elsewhere:
//   baseEventsChannel
//   showLoader()
//   onSmsOtpEntered(p0: String): Job
//   onEmailOtpEntered(p0: String)
class SAOtpViewModel(
    private val repoSmartAccount: SmartAccountRepo,
) : BaseViewModel() {

    private fun generateEmailOTP() {
        vmScopeLaunch {
            showLoader()

            // The repo result is either Success, which wraps a response body, or Error, which
            // carries a message.
            when (val email = repoSmartAccount.generateEmailOTP(SmartAccountSession.email)) {
                is Result.Success -> {
                    isDebug()
                    hideLoader()
                    with(email.data) {
                        // A Success from the repo is not enough on its own, because the body's
                        // response field decides between OTPGenerated and an error event. A null
                        // returnMessage becomes an empty string.
                        if (response.isSuccessful()) {
                            baseEventsChannel.send(BaseEvent.OTPGenerated)
                        } else {
                            sendErrorEvent(returnMessage.orEmpty())
                        }
                    }
                }
                is Result.Error -> {
                    sendErrorEvent(email.error)
                }
            }
        }
    }

    sealed class Events {
    }

    private lateinit var channel: Flow<Events>

    /**
     * A true flag sends the code to the SMS handler and false sends it to the email handler.
     */
    fun onOtpEntered(isSMSOTP: Boolean, Otp: String) {
        if (isSMSOTP) onSmsOtpEntered(Otp) else onEmailOtpEntered(Otp)
    }
}
