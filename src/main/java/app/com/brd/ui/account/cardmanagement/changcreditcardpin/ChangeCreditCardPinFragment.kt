/*
 * Checks a credit card's last four digits and expiry, then takes the user through a new-PIN screen
 * and an OTP dialog to set a new card PIN. The fragment passes field text to the view model and
 * reacts to its uiState flow with dialogs or navigation. The flow runs in order: onContinueClick,
 * then NavigateToPinFragment opens the PIN screen, whose result opens the OTP dialog. Closing that
 * dialog calls setCreditCardPin, and NavigateToDisplayCards then leaves the screen. A separate
 * last4Digits LiveData can prefill the digits field.
 */
package app.com.brd.ui.account.cardmanagement.changcreditcardpin

import android.text.Editable
import android.text.TextWatcher
import androidx.navigation.fragment.findNavController
import app.com.brd.MainActivityNavigationDirections
import app.com.brd.R
import app.com.brd.databinding.FragmentChangeCreditCardPinBinding
import app.com.brd.ui.components.pin.PINModel
import app.com.brd.utils.DateTextWatcher
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.setBottomNavSelection
import app.com.brd.utils.extensions.setPINFragmentResultListener
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.dialogs.otp.OTPDialog
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.genericButton
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showTitleSubtitle
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangeCreditCardPinFragment :
    BaseFragmentVBDIBP<FragmentChangeCreditCardPinBinding, ChangeCreditCardPinViewModel>(
        FragmentChangeCreditCardPinBinding::inflate
    ) {
    override val viewModel: ChangeCreditCardPinViewModel by viewModel()

    override fun onViewReady() {
        setBottomNavSelection(0)
        showTitleSubtitle(getString(R.string.verify_credit_card_expiry))
        hideGenericButton()

        binding.compContinue.btnContinue.text = getString(R.string.continue_text)
        binding.compContinue.btnContinue.setSingleClickListener {
            // Both fields are read as plain strings at click time, so the view model gets whatever
            // is typed, even if incomplete or empty.
            viewModel.onContinueClick(binding.tieLast4Digits.text.toString(), binding.tieExpiry.text.toString())
        }

        // The watcher is given the expiry field itself so it can act on that field's text as the
        // user types.
        binding.tieExpiry.addTextChangedListener(DateTextWatcher(binding.tieExpiry))

        // Move focus to the expiry field once all four digits are entered
        binding.tieLast4Digits.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) = Unit

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // This fires whenever the length becomes exactly 4, not only on typing. Typing the
                // fourth digit moves focus, deleting back to three does nothing, and a four-digit
                // prefill from last4Digits also moves focus to expiry.
                if (s != null && s.toString().length == 4) {
                    binding.tieLast4Digits.clearFocus()
                    binding.tieExpiry.requestFocus()
                }
            }
        })

        // This is registered in onViewReady so the PIN chosen on the PIN screen is received when
        // the user comes back here. The expiry is read again from the field when the OTP dialog
        // closes, not taken from the earlier continue click. The resend action does nothing.
        setPINFragmentResultListener { pin ->
            OTPDialog(
                close = { otp ->
                    viewModel.setCreditCardPin(
                        binding.tieExpiry.text.toString(),
                        otp,
                        pin,
                    )
                },
                resendAction = { },
            ).show(childFragmentManager)
        }

        // Runs the entry animation on the heading, generic button, card and continue button.
        buildIn(arrayOf(AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(genericButton, ComponentAnimation.GEN_BUTTON),
            AnimModel(binding.slRoot, ComponentAnimation.CARD),
            AnimModel(binding.compContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON)))
        addObservers()
    }

    private fun addObservers() {
        // Each emitted state is handled once as it arrives; states with no branch below are
        // ignored.
        launchWhenStarted {
            viewModel.uiState.collect { state ->
                when (state) {

                    is ChangeCreditCardPinViewModel.UIState.Error -> {
                        DialogBox.ok(msg = state.error).show(childFragmentManager, "")
                    }

                    is ChangeCreditCardPinViewModel.UIState.NavigateToPinFragment -> {
                        val action =
                            MainActivityNavigationDirections.actionGlobalPinFragment(PINModel(
                                title = getString(R.string.enter_new_pin),
                                backAllowed = true))
                        // Navigation to the PIN screen waits until the forward exit animation has
                        // finished.
                        buildOutAnimation(true) { findNavController().navigate(action) }
                    }

                    is ChangeCreditCardPinViewModel.UIState.PinGenerateSuccess -> {
                        // Success only shows a message and keeps the user on this screen.
                        DialogBox.ok(msg = state.message, "").show(childFragmentManager)
                    }

                    is ChangeCreditCardPinViewModel.UIState.NavigateToDisplayCards -> {
                        // Navigation to the cards screen happens only when the dialog's button is
                        // pressed.
                        DialogBox.ok(msg = state.message, "", buttonText = "", onClick = {
                            findNavController().navigate(ChangeCreditCardPinFragmentDirections
                                .actionChangeCreditCardPinFragmentToDisplayCardsFragment())
                        }).show(childFragmentManager)
                    }

                    else -> {}
                }
            }
        }

        // Null values are skipped. Setting four digits here also triggers the focus move in the
        // digits watcher.
        viewModel.last4Digits.observe(viewLifecycleOwner) { digits ->
            digits?.let {
                binding.tieLast4Digits.setText(it)
            }
        }
    }

    /**
     * Animates out the heading, generic button and card, then calls endAction.
     */
    override fun buildOutAnimation(isForwardNavigation: Boolean, endAction: () -> Unit) {
        buildOut(arrayOf(AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(genericButton, ComponentAnimation.GEN_BUTTON),
            AnimModel(binding.clRoot, ComponentAnimation.CARD)), isForwardNavigation, endAction)
    }

    /**
     * Back press animates out before navigating back, using the default direction from the base
     * signature.
     */
    override fun onBackPress() = buildOutAnimation { navigateBack() }
}
