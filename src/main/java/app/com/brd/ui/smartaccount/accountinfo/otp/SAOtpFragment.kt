/*
 * Collects a six-digit code for either the SMS or the e-mail step, as chosen by the navigation
 * argument. The code is typed into one hidden text field and mirrored into six single-character
 * boxes. A full code goes to the view model together with its type. The view model answers on its
 * channel: move to guidelines or banking reference, resume a saved step through the loader, or
 * report a failure. The failure dialog clears the field and requests a new code, while the resend
 * link requests one without clearing.
 */
package app.com.brd.ui.smartaccount.accountinfo.otp

import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.data.api.helpers.SmartAccountSession
import app.com.brd.databinding.SaOtpFragmentBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Smart account: the six-digit code sent by SMS, or to the e-mail address for the e-mail type. */
class SAOtpFragment : BaseFragmentVBDIBP<SaOtpFragmentBinding, SAOtpViewModel>(SaOtpFragmentBinding::inflate) {

    override val viewModel: SAOtpViewModel by viewModel()

    /** The graph's default type is the SMS code. */
    private val isSms by lazy { SAOtpFragmentArgs.fromBundle(requireArguments()).type == SAOtpFragmentArgs().type }

    override fun onViewReady() {
        // The order matters, because the box at index i shows character i of the hidden field.
        val digits = binding.run { listOf(e1, e2, e3, e4, e5, e6) }
        // The SMS title shows the last three characters of the session's mobile number, and the
        // e-mail title names no address.
        binding.tvTitle.text = if (isSms) getString(R.string.otp_msg, SmartAccountSession.mobileNumber.takeLast(3))
        else getString(R.string.a_six_digit_one_time_passcode_is_sent_to_your_email_address)
        binding.btnClose.setSingleClickListener { onBackPress() }
        binding.resend.setSingleClickListener { viewModel.resendOtp(isSms) }
        binding.pinHiddenEdittext.doAfterTextChanged { text ->
            val code = text.toString()
            // Each change rewrites every box, so deleting also empties the boxes past the new
            // length. For example, "123" fills boxes one to three and clears four to six.
            digits.forEachIndexed { i, box -> box.setText(code.getOrNull(i)?.toString().orEmpty()) }
            // Only a length of exactly six submits, so the code is sent when the sixth digit
            // arrives. A text longer than six characters sends nothing.
            if (code.length == digits.size) viewModel.onOtpEntered(isSms, code)
        }
        launchWhenStarted { viewModel.channel.collect { onEvent(it) } }
        launchWhenStarted {
            viewModel.baseEvents.collect {
                if (it is BaseViewModel.BaseEvent.ShowErrorMessage) (DialogBox.ok(it.msg) { } as BottomSheetDialogFragment).show(childFragmentManager)
            }
        }
    }

    private fun onEvent(event: SAOtpViewModel.Events) {
        val navController = findNavController()
        when (event) {
            SAOtpViewModel.Events.NavigateToGuideLinesScreen -> navController.navigate(SAOtpFragmentDirections.actionSaOtpFragmentSaGuideLinesFragment())
            SAOtpViewModel.Events.NavigateToBankingReferenceScreen -> navController.navigate(SAOtpFragmentDirections.actionSaOtpFragmentToSaBankingReferenceFragment())
            is SAOtpViewModel.Events.ResumeApplication -> navController.navigate(SAOtpFragmentDirections.actionSaOtpFragmentToSaLoaderFragment(event.stepId))
            is SAOtpViewModel.Events.OtpFailed -> DialogBox.ok(
                msg = event.msg,
                title = getString(R.string.verification_unsuccessful),
                buttonText = getString(R.string.try_again),
                onClick = { binding.pinHiddenEdittext.text?.clear(); viewModel.resendOtp(isSms) }
            ).show(childFragmentManager)
        }
    }

    /**
     * Back pops the stack directly, with no build-out animation.
     */
    override fun onBackPress() {
        navigateBack()
    }
}
