package app.com.brd.ui.account.dashboard

import androidx.biometric.BiometricPrompt

/**
 * Bound reference to the fragment's encryptAndStoreServerToken, called with the
 * result of a successful biometric authentication.
 */
internal class BiometricPromptCallback(private val receiver: Any?) : (BiometricPrompt.AuthenticationResult) -> Unit {

  override fun invoke(result: BiometricPrompt.AuthenticationResult) {
    (this.receiver as DashboardContainerFragment).encryptAndStoreServerToken(result)
  }
}
