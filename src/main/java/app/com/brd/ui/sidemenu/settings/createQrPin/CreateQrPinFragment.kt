/*
 * Sets up the QR PIN screen: it binds the view, shows the title, plays the entry animation and
 * passes every edit of either PIN field to onTextChange with both current texts, so the view model
 * always checks the pair together. Continue and the OTP dialog's resend both call generateOtp, and
 * closing the OTP dialog sends the entered OTP with the new PIN's text to setQrPin. btnState
 * enables or disables Continue, and uiState becomes an OTP dialog or an OK dialog with the success
 * or error text. Back plays the exit animation and navigates up only once it has finished.
 */
package app.com.brd.ui.sidemenu.settings.createQrPin

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentCreateQrPinBinding
import com.veldarex.moreoptions.extensions.showTitleAndSubtitle
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.dialogs.otp.OTPDialog
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.enable
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show

/**
 * QR settings, QR PIN: the new PIN and its confirmation enable Continue when the view model accepts them; Continue asks
 * for an OTP, and the OTP entered sets the PIN. Written from its binding and view model.
 */
class CreateQrPinFragment : BaseFragmentWithVm<CreateQrPinViewModel>(
    R.layout.fragment_create_qr_pin,
    CreateQrPinViewModel::class.java
) {
    /**
     * The binding exists only between onViewCreated and onDestroyView; reading binding outside
     * that span throws.
     */
    private var _binding: FragmentCreateQrPinBinding? = null
    val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound before any line below reads binding.
        _binding = FragmentCreateQrPinBinding.bind(view)

        showTitleAndSubtitle(getString(R.string.set_qr_pin))
        with(binding) {
            // Both fields share one handler, so a change to either sends both texts.
            tieNewPin.doAfterTextChanged { onPinChange() }
            tieConfirmPin.doAfterTextChanged { onPinChange() }
            compContinue.btnContinue.setSingleClickListener { getViewModel.generateOtp() }
        }
        // The same five views, in the same order, are animated out in buildOutAnimation; keep the
        // two lists in step.
        buildIn(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(binding.cvCard, ComponentAnimation.CARD),
            AnimModel(binding.tilNewPin, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.tilConfirmPin, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.compContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON)
        )
        addObservers()
        // The navigation runs in the animation's end callback, so the screen leaves only after the
        // exit animation.
        registerBackPress {
            buildOutAnimation { findNavController().navigateUp() }
        }
    }

    /**
     * An empty field is passed as "".
     */
    private fun onPinChange() =
        getViewModel.onTextChange(binding.tieNewPin.text.toString(), binding.tieConfirmPin.text.toString())

    private fun addObservers() {
        launchWhenStarted {
            // Continue's enabled state follows the view model's button state.
            getViewModel.btnState.collect { binding.compContinue.btnContinue.enable(it) }
        }
        launchWhenStarted {
            getViewModel.uiState.collect {
                when (it) {
                    is CreateQrPinViewModel.UIState.ShowOtpDialog -> OTPDialog(
                        close = { otp -> getViewModel.setQrPin(otp, binding.tieNewPin.text.toString()) },
                        resendAction = { getViewModel.generateOtp() }
                    ).show(childFragmentManager)
                    is CreateQrPinViewModel.UIState.QrPinSuccess -> DialogBox.ok(it.message).show(childFragmentManager)
                    is CreateQrPinViewModel.UIState.Error -> DialogBox.ok(it.error).show(childFragmentManager)
                }
            }
        }
    }

    /**
     * Both the animate flag and the end callback are passed through unchanged.
     */
    override fun buildOutAnimation(animate: Boolean, onEnd: () -> Unit) {
        buildOut(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(binding.cvCard, ComponentAnimation.CARD),
            AnimModel(binding.tilNewPin, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.tilConfirmPin, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.compContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON),
            animate = animate,
            onFinished = onEnd
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no views after they are destroyed.
        _binding = null
    }
}
