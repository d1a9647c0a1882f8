package com.veldarex.signup.presentation.mobilenumber

import androidx.lifecycle.SavedStateHandle
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.signup.data.repo.SignUpRepo
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Sign-up's mobile number step: looks the customer up by CNIC and mobile number, which sends an OTP,
 * and checks the OTP before the user name step.
 */
class SignUpECInputMobileViewModel(
    savedStateHandle: SavedStateHandle,
    private val repoSignUp: SignUpRepo
) : BaseViewModel() {

    private val cnic by lazy { SignUpECInputMobileFragmentArgs.fromSavedStateHandle(savedStateHandle).cnic }

    val mobile = MutableStateFlow("")

    private val _events = Channel<Events>()
    val events = _events.receiveAsFlow()

    fun onNextClick() = getDigitalAppSignupInfo()

    fun onResendOTP() = getDigitalAppSignupInfo()

    fun getDigitalAppSignupInfo() = vmScopeLaunch {
        showLoader()
        when (val result = repoSignUp.getDigitalAppSignupInfo(cnic, mobile.value)) {
            is Result.Error -> sendErrorEvent(result.error)
            is Result.Success -> {
                hideLoader()
                if (result.data?.response.isSuccessful()) {
                    _events.send(Events.ShowOTPDialog(UserSession.isOTPMode, mobile.value))
                } else {
                    _events.send(Events.ShowCNICVerificationFailedDialog)
                }
            }
        }
    }

    fun onOTPEntered(otp: String) = vmScopeLaunch {
        showLoader()
        // The application id goes empty: no file holds one (the fragment hands over only the OTP, and no model carries one).
        when (val result = repoSignUp.verifyOTPForDigitalAppSignup(mobile.value, otp, "")) {
            is Result.Error -> sendErrorEvent(result.error)
            is Result.Success -> {
                hideLoader()
                if (result.data?.response.isSuccessful()) {
                    _events.send(Events.NavigateToCreateUserNameScreen(cnic, mobile.value))
                } else {
                    _events.send(Events.ShowOTPVerificationFailedDialog)
                }
            }
        }
    }

    sealed class Events {
        class ShowOTPDialog(val otpMode: String, val mobileNumber: String) : Events()
        class NavigateToCreateUserNameScreen(val cnic: String, val mobile: String) : Events()
        data object ShowOTPVerificationFailedDialog : Events()
        data object ShowCNICVerificationFailedDialog : Events()
    }
}
