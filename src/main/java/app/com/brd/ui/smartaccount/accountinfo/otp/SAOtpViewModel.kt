package app.com.brd.ui.smartaccount.accountinfo.otp

import app.com.brd.data.api.helpers.SmartAccountSession
import app.com.brd.data.repo.smartaccount.SmartAccountRepo
import app.com.brd.utils.extensions.isDebug
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class SAOtpViewModel(
    private val repoSmartAccount: SmartAccountRepo
) : BaseViewModel() {

    private val _channel = Channel<Events>()
    val channel: Flow<Events> = _channel.receiveAsFlow()

    /**
     * Requests an SMS OTP for the session's mobile number
     */
    private fun generateSmsOtp() = vmScopeLaunch {
        showLoader()

        when (val result = repoSmartAccount.generateNumberOTP(
            mobileNumber = SmartAccountSession.mobileNumber,
        )) {
            is Result.Success -> {
                isDebug()
                hideLoader()
                if (result.data.response.isSuccessful()) {
                    baseEventsChannel.send(BaseEvent.OTPGenerated)
                } else sendErrorEvent(result.data.message)
            }

            is Result.Error -> {
                sendErrorEvent(result.error)
            }
        }
    }


    abstract class Events


}
