/*
 * Runs the e-mail step of the sign-up. Continue sends the trimmed address to the view model.
 * Channel events are handled by EventCollector, and base events by a new
 * SAInputEmailFragmentObserver each time. openOtpFragment shows the code dialog, whose entered
 * code and resend requests go back to the view model. openBankingReferenceFragment animates the
 * screen out before moving to the banking reference step.
 */
package app.com.brd.ui.smartaccount.accountinfo.inputemail

import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentSaInputEmailBinding
import app.com.brd.ui.smartaccount.components.HeaderComponent
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.dialogs.otp.OTPDialog
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Smart account: the customer's e-mail address, confirmed by a code sent to it. */
class SAInputEmailFragment :
    BaseFragmentVBDIBP<FragmentSaInputEmailBinding, SAInputEmailViewModel>(FragmentSaInputEmailBinding::inflate) {

    override val viewModel: SAInputEmailViewModel by viewModel()

    override fun onViewReady() {
        HeaderComponent(binding.header, getString(R.string.add_an_email_address), getString(R.string.enter_your_email))
        binding.apply {
            componentTopHeader.arrowBack.setSingleClickListener { onBackPress() }
            componentContinue.btnContinue.text = getString(R.string.next)
            componentContinue.btnContinue.setSingleClickListener { viewModel.onContinueClick(email.text.toString().trim()) }
        }
        buildIn(*animModels())
        launchWhenStarted { viewModel.channel.collect(EventCollector(this@SAInputEmailFragment)) }
        launchWhenStarted { viewModel.baseEvents.collect { SAInputEmailFragmentObserver(this@SAInputEmailFragment).handle(it) } }
    }

    /** The code sent to the e-mail address is entered in the OTP dialog. */
    fun openOtpFragment() {
        // Unlike the mobile step, no masked destination is given to the dialog. The dialog's close
        // result goes straight to onOtpEntered.
        OTPDialog(close = { viewModel.onOtpEntered(it) }, resendAction = { viewModel.resendOtp() })
            .show(childFragmentManager)
    }

    fun openBankingReferenceFragment() {
        // The move happens in the build-out callback, after the header, card and Continue bar have
        // animated out.
        buildOutAnimation(true) { findNavController().navigate(R.id.saBankingReferenceFragment) }
    }

    private fun animModels() = arrayOf(
        AnimModel(binding.componentTopHeader.arrowBack, ComponentAnimation.BACK_ARROW),
        AnimModel(binding.header.tvHeading, ComponentAnimation.HEADING),
        AnimModel(binding.cardEmailNumber, ComponentAnimation.CARD),
        AnimModel(binding.componentContinue.root, ComponentAnimation.BOTTOM_BUTTON_DISABLED),
    )

    override fun buildOutAnimation(animate: Boolean, onEnd: () -> Unit) {
        buildOut(*animModels(), animate = animate, onFinished = onEnd)
    }

    /**
     * Back animates the views out before popping the back stack.
     */
    override fun onBackPress() {
        buildOutAnimation(true) { navigateBack() }
    }
}
