/*
 * Lets the user set a daily QR transaction limit and confirm it with a one-time password. Done
 * passes the field's text to the view model. Its uiState channel then drives the screen:
 * ShowOtpDialog opens OTPDialog, whose code goes back with the field's text, and success or error
 * shows an OK box. Base events go to the shared handler, and back press plays the exit animation
 * before navigating up.
 */
package app.com.brd.ui.sidemenu.settings.dailyQRLimit

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentDailyQrTransLimitBinding
import com.veldarex.moreoptions.extensions.showTitleAndSubtitle
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.dialogs.otp.OTPDialog
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.utils.textwatchers.NumberTextWatcherForThousand

/**
 * QR settings, daily QR transaction limit: Done sends the typed limit to the view model, which asks for an OTP; the OTP
 * entered changes the limit. Written from its binding and view model, in the shape of the daily limit screen beside it.
 */
class DailyQrTransLimitFragment : BaseFragmentWithVm<DailyQrTransLimitViewModel>(
    R.layout.fragment_daily_qr_trans_limit,
    DailyQrTransLimitViewModel::class.java
) {
    /**
     * Non-null only between onViewCreated and onDestroyView; reading binding outside that window
     * throws from the !!.
     */
    private var _binding: FragmentDailyQrTransLimitBinding? = null
    val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the view already inflated from the layout id given to the base class; this must
        // run before anything reads binding.
        _binding = FragmentDailyQrTransLimitBinding.bind(view)

        showTitleAndSubtitle(getString(R.string.daily_qr_transaction_limit))
        with(binding) {
            // The watcher may rewrite the field's text as it changes, and whatever it leaves there
            // is what both onDoneClick and changeQrLimit receive.
            tieDailyLimit.addTextChangedListener(NumberTextWatcherForThousand(tieDailyLimit))
            compContinue.btnContinue.text = getString(R.string.done)
            compContinue.btnContinue.setSingleClickListener {
                getViewModel.onDoneClick(tieDailyLimit.text.toString())
            }
        }
        // Entry animation over five views; buildOutAnimation lists the same five, so a view added
        // to one list belongs in the other too.
        buildIn(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(binding.cvCard, ComponentAnimation.CARD),
            AnimModel(binding.tilDailyLimit, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.tvMessage, ComponentAnimation.SUB_HEADING),
            AnimModel(binding.compContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON)
        )
        addObservers()
        // Navigation happens only in onEnd, after the exit animation has finished.
        registerBackPress {
            buildOutAnimation { findNavController().navigateUp() }
        }
    }

    private fun addObservers() {
        // Forwards the view model's base events to the base class's handleBaseEvent.
        launchWhenStarted { getViewModel.baseEvents.collect(::handleBaseEvent) }
        launchWhenStarted {
            getViewModel.uiState.collect {
                // Each state opens a dialog on the child fragment manager. For ShowOtpDialog the
                // limit is read from the field again when the OTP dialog's close callback runs,
                // not captured at the Done tap, and resend asks the view model for a new OTP.
                when (it) {
                    is DailyQrTransLimitViewModel.UIState.ShowOtpDialog -> OTPDialog(
                        close = { otp -> getViewModel.changeQrLimit(otp, binding.tieDailyLimit.text.toString()) },
                        resendAction = { getViewModel.generateOtp() }
                    ).show(childFragmentManager)
                    is DailyQrTransLimitViewModel.UIState.ChangeLimitSuccess -> DialogBox.ok(it.message).show(childFragmentManager)
                    is DailyQrTransLimitViewModel.UIState.Error -> DialogBox.ok(it.error).show(childFragmentManager)
                    // Sent by nothing; no file shows its pop-up.
                    is DailyQrTransLimitViewModel.UIState.ShowFraudPopUp -> Unit
                }
            }
        }
    }

    /**
     * animate is passed straight to buildOut, and onEnd runs once the views have animated out.
     */
    override fun buildOutAnimation(animate: Boolean, onEnd: () -> Unit) {
        buildOut(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(binding.cvCard, ComponentAnimation.CARD),
            AnimModel(binding.tilDailyLimit, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.tvMessage, ComponentAnimation.SUB_HEADING),
            AnimModel(binding.compContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON),
            animate = animate,
            onFinished = onEnd
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment, which can outlive its view on the back stack, does
        // not hold the destroyed views.
        _binding = null
    }
}
