/*
 * Shows a card form that takes the card's last four digits and, depending on view-model flags, an
 * expiry date, then passes them to the view model when the continue button is tapped. The flags
 * _showExpiryField and _showSetPin choose which fields appear and what the title and button say.
 * Once the entry animation ends, the fragment registers a PIN result listener and starts
 * collecting two view-model flows: one restyles the button, the other hands UI state to
 * ObserverCollector. A PIN result either stores the expiry and PIN and requests an OTP, or opens
 * an OTP dialog whose code is sent together with the PIN.
 */
package app.com.brd.ui.account.cardmanagement.activatecard

import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentActivateCardBinding
import app.com.brd.utils.DateTextWatcher
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.setPINFragmentResultListener
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.dialogs.otp.OTPDialog
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getGenericButton
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.setSingleClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class ActivateCardFragment :
    BaseFragmentVBDIBP<FragmentActivateCardBinding, ActivateCardViewModel>(FragmentActivateCardBinding::inflate) {

    override val viewModel: ActivateCardViewModel by viewModel()

    override fun onViewReady() {

        setBottomNavSelection(0)
        hideGenericButton()

        binding.apply {
            // When the expiry field is hidden, the top gradient also switches to the
            // bubblegum-peach background.
            if (!viewModel._showExpiryField!!) {
                tilExpiry.gone()
                gradTop.setBackgroundResource(R.drawable.gradient_rec_bubblegum_peach)
            }

            // Only when both flags are false does the screen read as card management with a Verify
            // button; every other combination uses the activation title and Activate label.
            if (!viewModel._showExpiryField!! && !viewModel._showSetPin!!) {
                showTitleSubtitle(getString(R.string.manage_card))
                compContinue.btnContinue.text = getString(R.string.verify)
            } else {
                showTitleSubtitle(getString(R.string.activate_your_card))
                compContinue.btnContinue.text = getString(R.string.activate)
            }

            // Both fields are read as text at tap time, so the expiry text is passed even when its
            // field is hidden.
            compContinue.btnContinue.setSingleClickListener {
                viewModel.onActivateClick(
                    tieLast4Digits.text.toString(),
                    tieExpiry.text.toString()
                )
            }

            tieExpiry.addTextChangedListener(DateTextWatcher(tieExpiry))

            tieLast4Digits.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                // Every edit pushes the whole current text into last4Digits, so the view model
                // sees each intermediate value. Reaching exactly four characters moves focus to
                // the expiry field; for example, typing "1234" jumps there on the fourth digit.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    s?.let {
                        viewModel.last4Digits.value = it.toString()
                        if (it.toString().length == 4) {
                            tieLast4Digits.clearFocus()
                            tieExpiry.requestFocus()
                        }
                    }
                }

            })

            // The trailing block runs after the entry animations, so the PIN listener and both
            // observers are attached only from then on.
            buildIn(
                arrayOf(
                    AnimModel(getHeading(), ComponentAnimation.HEADING),
                    AnimModel(getGenericButton(), ComponentAnimation.GEN_BUTTON),
                    AnimModel(slRoot, ComponentAnimation.CARD),
                    AnimModel(compContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON)
                )
            ) {
                setPINFragmentResultListener { pin ->
                    if (viewModel._showExpiryField!!) {
                        viewModel.setExpiryDate(binding.tieExpiry.text.toString())
                        viewModel.pin.value = pin
                        viewModel.generateOtp()
                    } else {
                        // Without the expiry field, the OTP entered in the dialog is sent together
                        // with the PIN to setCreditCardPin.
                        val dialog = OTPDialog(close = { otp ->
                            viewModel.setCreditCardPin(otp, pin)
                        }, resendAction = {

                        })
                        dialog.show(childFragmentManager)
                    }
                }
                addObservers()
            }
        }
    }

    private fun addObservers() {
        launchWhenStarted {
            // A true emission gives the button the active background with white text; false gives
            // the gray background with bubblegum text.
            viewModel.isLast4Digits.collect {
                if (it) {
                    binding.compContinue.btnContinue.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.button_bg_4dp)
                    binding.compContinue.btnContinue.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                } else {
                    binding.compContinue.btnContinue.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.button_bg_gray)
                    binding.compContinue.btnContinue.setTextColor(ContextCompat.getColor(requireContext(), R.color.c_bubblegum))
                }
            }
        }
        launchWhenStarted {
            viewModel.uiState.collect(ObserverCollector(this@ActivateCardFragment))
        }
    }

    /**
     * The exit animation covers the heading, the generic button and clRoot, and calls onEnd once
     * it finishes.
     */
    override fun buildOutAnimation(dismiss: Boolean, onEnd: () -> Unit) {
        buildOut(
            arrayOf(
                AnimModel(getHeading(), ComponentAnimation.HEADING),
                AnimModel(getGenericButton(), ComponentAnimation.GEN_BUTTON),
                AnimModel(binding.clRoot, ComponentAnimation.CARD)
            ), dismiss
        ) {
            onEnd()
        }
    }

    /**
     * The back stack is popped only after the exit animation has ended.
     */
    override fun onBackPress() {
        buildOutAnimation {
            findNavController().popBackStack()
        }
    }

}
