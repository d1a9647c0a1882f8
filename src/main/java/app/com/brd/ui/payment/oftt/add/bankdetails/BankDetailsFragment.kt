/*
 * Collects a payee's bank name and account number as the step of adding an outward-remittance
 * payee that comes before currency selection. Each keystroke is copied into BankDetailsViewModel,
 * whose isFormValid flow turns the Next button on or off. Taps on Next go to the view model. The
 * view model answers through bankDetailsEvents, and the fragment then runs its exit animation and
 * navigates to the currency screen with the event's model. Back presses play the same exit
 * animation before leaving, and the binding exists only between onViewCreated and onDestroyView.
 */
package app.com.brd.ui.payment.oftt.add.bankdetails

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.core.widget.doOnTextChanged
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentBankDetailsBinding
import app.com.brd.utils.extensions.isEnabled
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.getSubHeading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setAlphaNumericInputType
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.utils.EmojiExcludeFilter
import com.veldarex.shared.utils.inputfilters.NoLeadingSpaceInputFilter
import com.veldarex.shared.utils.inputfilters.SingleSpaceInputFilter

class BankDetailsFragment :
    BaseFragmentWithVm<BankDetailsViewModel>(
        R.layout.fragment_bank_details,
        BankDetailsViewModel::class.java,
    ) {
    private var _binding: FragmentBankDetailsBinding? = null
    /**
     * Throws if read before the bind call in onViewCreated or after onDestroyView clears it.
     */
    val binding: FragmentBankDetailsBinding get() = _binding!!

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setBottomNavSelection(1)

        showTitleSubtitle(
            getString(R.string.bank_details),
            getString(R.string.to_add_a_payee_for_outward_remittance_enter_their_basic_information_below),
        )
        _binding = FragmentBankDetailsBinding.bind(view)

        // The button starts disabled and stays that way until isFormValid emits a value.
        binding.componentContinue.btnContinue.isEnabled(false)

        binding.bankName.apply {
            setAlphaNumericInputType()
            // Android runs these filters in array order, each one on the output of the one before,
            // so typed or pasted text is cut to 40 characters before the space and emoji filters
            // see it.
            filters =
                arrayOf(
                    InputFilter.LengthFilter(40),
                    NoLeadingSpaceInputFilter(),
                    SingleSpaceInputFilter(),
                    EmojiExcludeFilter(),
                )
            // This runs on every change, including changes made by the filters, so the view model
            // always holds the text as displayed.
            doOnTextChanged { text, _, _, _ ->
                getViewModel.bankName.value = text.toString()
            }
        }

        // Uses the same filters as the bank name but does not set the alphanumeric input type.
        binding.accountNumber.apply {
            filters =
                arrayOf(
                    InputFilter.LengthFilter(40),
                    NoLeadingSpaceInputFilter(),
                    SingleSpaceInputFilter(),
                    EmojiExcludeFilter(),
                )
            doOnTextChanged { text, _, _, _ ->
                getViewModel.accountNumber.value = text.toString()
            }
        }

        binding.componentContinue.btnContinue.text = getString(R.string.next)
        binding.componentContinue.btnContinue.setSingleClickListener {
            getViewModel.onNextClicked()
        }
        binding.root.setKeyboardHideOnClickListener()

        buildIn(
            AnimModel(getHeading(), ComponentAnimation.HEADING),
            AnimModel(getSubHeading(), ComponentAnimation.SUB_HEADING),
            AnimModel(binding.bankNameIl, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.accountNumberIl, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON_DISABLED),
        ) {
            // Enable the continue button only while the form is valid
            launchWhenStarted {
                // Each emission sets the button state, so the button follows validity as the user
                // edits either field.
                getViewModel.isFormValid.collect {
                    binding.componentContinue.btnContinue.isEnabled(it)
                }
            }
        }

        launchWhenStarted {
            // NavigateToNextScreen is the only event handled, carrying the model passed to the
            // currency screen.
            getViewModel.bankDetailsEvents.collect { event ->
                when (event) {
                    is BankDetailsViewModel.BankDetailsEvent.NavigateToNextScreen -> {
                        val directions =
                            BankDetailsFragmentDirections
                                .actionBankDetailsFragmentToCurrencyFragment(event.model)
                        // Navigation runs only in the animation's completion callback, so the
                        // screen leaves after its exit animation has played.
                        buildOutAnimation(true) {
                            findNavController().navigate(directions)
                        }
                    }
                }
            }
        }

        registerBackPress {
            buildOutAnimation {
                navigateBack()
            }
        }
    }

    override fun buildOutAnimation(
        isGoingBack: Boolean,
        onAnimationEnd: () -> Unit,
    ) {
        // On exit the two fields and the button use the CARD animation, not the TEXT_FIELD and
        // BOTTOM_BUTTON_DISABLED animations used on entry.
        buildOut(
            arrayOf(
                AnimModel(getHeading(), ComponentAnimation.HEADING),
                AnimModel(getSubHeading(), ComponentAnimation.SUB_HEADING),
                AnimModel(binding.bankNameIl, ComponentAnimation.CARD),
                AnimModel(binding.accountNumberIl, ComponentAnimation.CARD),
                AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.CARD),
            ),
            isGoingBack,
            onAnimationEnd,
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding here stops the fragment from keeping a destroyed view hierarchy
        // alive.
        _binding = null
    }
}
