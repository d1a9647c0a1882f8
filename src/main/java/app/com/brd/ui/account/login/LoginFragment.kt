package app.com.brd.ui.account.login

import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import app.com.brd.R
import app.com.brd.databinding.LoginFragmentBinding
import app.com.brd.ui.activities.OutsideActivity
import app.com.brd.ui.dialogs.signinloader.SignInLoaderDialog
import app.com.brd.ui.smartaccount.SmartAccountActivity
import app.com.brd.utils.PermissionsManager
import com.veldarex.shared.base.fragment.BaseFragmentVBDI
import com.veldarex.shared.data.model.bmv.LocationData
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.dialogs.otp.OTPDialog
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.ocr.registerForIdentityVerification

/**
 * The login screen: user name and password, the sign-in button and the links to forgotten
 * credentials and sign-up. Placed by BaseActivity; the sign-in runs in [LoginViewModel], whose
 * events [LoginEventCollector] acts on.
 */
class LoginFragment : BaseFragmentVBDI<LoginFragmentBinding, LoginViewModel>(LoginFragmentBinding::inflate) {

    override val viewModel: LoginViewModel by lazy(LazyThreadSafetyMode.NONE) {
        LoginViewModelProvider(this, null, ViewModelOwnerProducer(this), null, null).invoke()
    }

    val signInLoader = SignInLoaderDialog()

    val loginCountDownTimer: CountDownTimer = LoginClickTimer()

    // What the login screen does with the identity scan's result is given nowhere (a guess: nothing).
    val verificationLauncher = registerForIdentityVerification { }

    // Starts the identity scan once the camera permission is granted
    val cameraPermissionLauncher: ActivityResultLauncher<String> =
        with(PermissionsManager) { getPermissionLauncher { granted -> if (granted) verificationLauncher.launch() } }

    var isFraudPopUpShown = false
        private set

    override fun onViewReady() {
        binding.run {
            buildInAnimArrowUpButton(ibArrowUp)
            buildInAnimSwipeUpTextView(tvSwipeTo)
            loginButton.setSingleClickListener {
                loginCountDownTimer.start()
                viewModel.onLoginClicked(
                    usernameInput.text?.toString().orEmpty(),
                    passwordInput.text?.toString().orEmpty()
                )
            }
            forgotCredentials.setSingleClickListener {
                viewModel.onForgotCredentialsClicked()
            }
            signUpLabel.setSingleClickListener { OutsideActivity.startSignUp(requireActivity()) }
        }
        launchWhenStarted { viewModel.loginEvents.collect(LoginEventCollector(this@LoginFragment)) }
    }

    fun logout() {
        viewModel.logout()
    }

    fun setLoginFieldsVisibility(visible: Boolean) {
        binding.group.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    // The device-registration OTP; what it is sent on to is given nowhere (a guess: the dialog alone).
    fun showOTPDialog() = OTPDialog().show(childFragmentManager)

    suspend fun getLocationBPRD(): LocationData? = LocationAddressCoroutine(this).run()

    fun fraudShowed() {
        isFraudPopUpShown = true
    }

    fun fraudNotShowed() {
        isFraudPopUpShown = false
    }

    // The fraud pop-up's text is given nowhere (a guess: the alert title alone).
    fun showFraudDialog() = DialogBox.ok("", title = getString(R.string.alert_)).show(childFragmentManager)

    fun navigateToSmartAccount(@Suppress("UNUSED_PARAMETER") locationData: LocationData) =
        startActivity(Intent(requireContext(), SmartAccountActivity::class.java))
}
