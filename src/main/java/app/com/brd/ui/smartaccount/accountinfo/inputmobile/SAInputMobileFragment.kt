/*
 * Runs the mobile-number step of the sign-up. Continue sends the trimmed number to the view model,
 * whose channel events go to SAInputMobileFragmentEventCollector and base events to
 * SAInputMobileFragmentMessageCollector. From there the screen can open the SMS code dialog, move
 * on to the guidelines screen, or hand a resumed application to the resume loader with its saved
 * step id. Each navigation away first animates the header, card and Continue bar out.
 */
package app.com.brd.ui.smartaccount.accountinfo.inputmobile

import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentSaInputMobileBinding
import app.com.brd.ui.smartaccount.accountinfo.resumeloader.SALoaderFragmentArgs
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

/** Smart account: the customer's mobile number, confirmed by an SMS code. */
class SAInputMobileFragment :
    BaseFragmentVBDIBP<FragmentSaInputMobileBinding, SAInputMobileViewModel>(FragmentSaInputMobileBinding::inflate) {

    override val viewModel: SAInputMobileViewModel by viewModel()

    override fun onViewReady() {
        HeaderComponent(binding.header, getString(R.string.mobile_number), getString(R.string.enter_your_mobile_number))
        binding.apply {
            componentTopHeader.arrowBack.setSingleClickListener { onBackPress() }
            componentContinue.btnContinue.text = getString(R.string.next)
            // Surrounding spaces are removed before the number reaches the view model, and an
            // empty field is sent as an empty string.
            componentContinue.btnContinue.setSingleClickListener { viewModel.onContinueClick(mobile.text.toString().trim()) }
        }
        buildIn(*animModels())
        launchWhenStarted { viewModel.channel.collect(SAInputMobileFragmentEventCollector(this@SAInputMobileFragment)) }
        launchWhenStarted { viewModel.baseEvents.collect(SAInputMobileFragmentMessageCollector(this@SAInputMobileFragment)) }
    }

    /** The SMS code is entered in the OTP dialog. */
    fun openOtpFragment() {
        // The dialog gets the last three characters of the view model's mobile value, so
        // "03001234567" gives "567". A value shorter than three characters is passed whole.
        OTPDialog(
            mobileNumber = viewModel.mobile.value.takeLast(3),
            close = { viewModel.onOtpEntered(it) },
            resendAction = { viewModel.resendOtp() }
        ).show(childFragmentManager)
    }

    fun openGuideLinesFragment() {
        buildOutAnimation(true) { findNavController().navigate(R.id.saGuideLinesFragment) }
    }

    /** An application begun before goes on from its step, through the resume loader. */
    fun resumeApplication(event: SAInputMobileViewModel.Events.ResumeApplication) {
        buildOutAnimation(true) {
            // The saved step id goes in as the loader's navigation argument. SALoaderViewModel
            // reads it back from its saved state, and the loader picks the next screen from it.
            findNavController().navigate(R.id.saLoaderFragment, SALoaderFragmentArgs(event.stepTypeId).toBundle())
        }
    }

    private fun animModels() = arrayOf(
        AnimModel(binding.componentTopHeader.arrowBack, ComponentAnimation.BACK_ARROW),
        AnimModel(binding.header.tvHeading, ComponentAnimation.HEADING),
        AnimModel(binding.cardMobileNumber, ComponentAnimation.CARD),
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
