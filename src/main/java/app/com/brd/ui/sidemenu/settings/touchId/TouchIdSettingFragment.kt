/*
 * Turns fingerprint sign-in on or off from a switch. Each switch change goes to the view model as
 * 1 or 0. When the view model answers with EnableFingerprint, the fragment keeps the token and
 * shows the biometric prompt with a cipher set up for encryption. On success, it encrypts the
 * token with the cipher the prompt hands back and stores it in private shared preferences. Errors
 * from the view model show in an OK dialog.
 */
package app.com.brd.ui.sidemenu.settings.touchId

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.navigation.fragment.findNavController

import app.com.brd.R
import app.com.brd.databinding.FragmentTouchIdSettingBinding
import app.com.brd.utils.biometric.BiometricPromptUtils
import app.com.brd.utils.biometric.CryptographyManager

import com.veldarex.moreoptions.extensions.showTitleAndSubtitle
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation.CARD
import com.veldarex.shared.animation.ComponentAnimation.HEADING
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.show

/**
 * Device management's touch ID: the switch registers (1) or removes (0) the fingerprint sign-in with the server; a
 * registered fingerprint encrypts the server's touch token under the biometric key, as the dashboard's offer does.
 */
class TouchIdSettingFragment : BaseFragmentWithVm<TouchIdSettingViewModel>(
    layoutRes = R.layout.fragment_touch_id_setting,
    viewModelClass = TouchIdSettingViewModel::class.java,
) {
    private var _binding: FragmentTouchIdSettingBinding? = null
    val binding get() = _binding!!

    /**
     * Builds the cipher and stores the encrypted token. There is one per fragment instance.
     */
    private val cryptographyManager = CryptographyManager()
    /**
     * Holds the server token between the EnableFingerprint event and the prompt's success
     * callback, which reads it.
     */
    private var touchToken = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentTouchIdSettingBinding.bind(view)
        showTitleAndSubtitle(getString(R.string.touch_id_text))
        buildIn(arrayOf(AnimModel(heading, HEADING), AnimModel(binding.clRoot, CARD)))

        // Fires on every change of the checked state, including changes made in code. Each change
        // sends one request.
        binding.switchInstant.setOnCheckedChangeListener { _, isChecked ->
            getViewModel.onFingerPrintEnableClick(if (isChecked) 1 else 0)
        }
        launchWhenStarted {
            getViewModel.events.collect { event ->
                when (event) {
                    is TouchIdSettingViewModel.Events.ShowErrorMessage -> DialogBox.ok(event.msg).show(childFragmentManager)
                    is TouchIdSettingViewModel.Events.EnableFingerprint -> {
                        // Set before the prompt is shown, because encryptAndStoreServerToken reads
                        // it once authentication succeeds.
                        touchToken = event.token
                        showBiometricPromptForEncryption()
                    }
                    else -> {}
                }
            }
        }
        registerBackPress {
            buildOutAnimation { findNavController().navigateUp() }
        }
    }

    private fun showBiometricPromptForEncryption() {
        val activity = requireActivity() as AppCompatActivity
        // The cipher uses the key named BIOMETRIC_KEY_NAME. It goes to the prompt inside a
        // CryptoObject and comes back in the success result.
        val cipher = cryptographyManager.getInitializedCipherForEncryption(BIOMETRIC_KEY_NAME)
        // Only a success callback is given here. Failure and cancel are left to
        // BiometricPromptUtils.
        BiometricPromptUtils.createBiometricPrompt(activity, { result -> encryptAndStoreServerToken(result) })
            .authenticate(BiometricPromptUtils.createPromptInfo(activity), BiometricPrompt.CryptoObject(cipher))
    }

    private fun encryptAndStoreServerToken(result: BiometricPrompt.AuthenticationResult) {
        // Uses the cipher returned by the prompt. If the result has no crypto object or no cipher,
        // nothing is stored.
        result.cryptoObject?.cipher?.let { cipher ->
            val wrapper = cryptographyManager.encryptData(touchToken, cipher)
            // Writes the encrypted token under BIOMETRIC_TOKEN_KEY in the BIOMETRIC_PREFS file,
            // opened with MODE_PRIVATE.
            cryptographyManager.persistCiphertextWrapperToSharedPrefs(
                wrapper, requireContext(), BIOMETRIC_PREFS, Context.MODE_PRIVATE, BIOMETRIC_TOKEN_KEY
            )
        }
    }

    /**
     * Animates out the heading and the root card, passes fastMode through, and runs action when
     * done.
     */
    override fun buildOutAnimation(fastMode: Boolean, action: () -> Unit) {
        buildOut(arrayOf(AnimModel(heading, HEADING), AnimModel(binding.clRoot, CARD)), fastMode) {
            action()
        }
    }

    private companion object {
        // The dashboard's names for the same key and stored token (DashboardContainerFragment).
        const val BIOMETRIC_KEY_NAME = "biometric_key"
        const val BIOMETRIC_PREFS = "biometric_prefs"
        const val BIOMETRIC_TOKEN_KEY = "ciphertext_wrapper"
    }
}
