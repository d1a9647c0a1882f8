/*
 * Verifies an SMS OTP through the smart account repository in a view-model coroutine: it shows a
 * loader, then on success hides it and passes the verified data on, or on error emits an error
 * event.
 */
package app.com.brd.ui.smartaccount.accountinfo.otp

import app.com.brd.data.models.smartaccount.VerifySmsOtp
import app.com.brd.data.repo.smartaccount.SmartAccountRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job

class SAOtpViewModel: BaseViewModel() {

    private val repoSmartAccount = SmartAccountRepo()

    private suspend fun onVerified(data: VerifySmsOtp){
    }

    private fun showLoader(){
    }

    /**
     * Returns the launched Job, so the caller can cancel or join the verification.
     */
    private fun onSmsOtpEntered(otpPin: String): Job = vmScopeLaunch {
        showLoader()
        when (val response = repoSmartAccount.verifySmsOTP(otpPin)) {
            is Result.Success -> with(this) {
                // The loader is hidden before onVerified runs.
                hideLoader()
                return@with onVerified(response.data)
            }
            is Result.Error -> with(this) {
                return@with sendErrorEvent(response.error)
            }
        }
    }

}
