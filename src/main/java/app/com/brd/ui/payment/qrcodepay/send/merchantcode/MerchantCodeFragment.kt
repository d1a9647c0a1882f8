/*
 * Runs the screen where the user types a till code, with the field's hint taken from a merchant
 * type, and enables the continue button only while the view model reports the code valid. Each
 * text change is copied into the view model's tillCode state, and the continue click sends that
 * stored value to onContinueClicked. The flow observers are set up inside the callback given to
 * buildIn, not directly in onViewCreated. Leaving the screen, by back press or by navigate, runs
 * the exit animation first and moves on only from its finished callback.
 */
package app.com.brd.ui.payment.qrcodepay.send.merchantcode

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentMerchantCodeBinding
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation.BOTTOM_BUTTON_DISABLED
import com.veldarex.shared.animation.ComponentAnimation.CARD
import com.veldarex.shared.animation.ComponentAnimation.HEADING
import com.veldarex.shared.animation.ComponentAnimation.SUB_HEADING
import com.veldarex.shared.animation.ComponentAnimation.TEXT_FIELD
import com.veldarex.shared.base.fragment.BaseFragmentVMBP
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showBottomNav
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.subHeading
import com.veldarex.shared.extensions.visibility
import com.veldarex.shared.utils.textwatchers.UBLTextWatcher
import kotlinx.coroutines.flow.collectLatest

class MerchantCodeFragment : BaseFragmentVMBP<FragmentMerchantCodeBinding, MerchantCodeViewModel>(FragmentMerchantCodeBinding::inflate, MerchantCodeViewModel::class.java){

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showBottomNav()
        setBottomNavSelection(1)
        showTitleSubtitle(getString(R.string.merchant_code), getString(R.string.enter_merchant_code))
        binding.root.setKeyboardHideOnClickListener()
        buildIn(
            AnimModel(heading, HEADING),
            AnimModel(subHeading, SUB_HEADING),
            AnimModel(binding.constraintLayout, CARD),
            AnimModel(binding.tillCodeIl, TEXT_FIELD),
            AnimModel(binding.continueButton.btnContinue, BOTTOM_BUTTON_DISABLED),
        ) {
            // Because setObservers runs from this callback, the validity, merchant list, error and
            // till code flows are not collected until buildIn invokes it.
            setObservers()
        }

        binding.tillCodeIl.apply {
            // A position of -1 leaves the hint as it is and hides the field; any other value shows
            // the field and uses selectedLOV's merchantType as its hint.
            if (this@MerchantCodeFragment.viewModel.selectedItemPosition.value != -1) {
                hint = this@MerchantCodeFragment.viewModel.selectedLOV.merchantType
            }
            visibility(
                this@MerchantCodeFragment.viewModel.selectedItemPosition.value != -1,
            )
        }

        // Limits the till code to 256 characters
        binding.tillCode.addTextChangedListener(UBLTextWatcher(256))

        // This watcher is added after the length-limiting one and only mirrors the text into the
        // view model.
        binding.tillCode.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The whole current text is written on every change, so tillCode always
                    // matches the field, and the continue click reads it from there rather than
                    // from the view.
                    this@MerchantCodeFragment.viewModel.tillCode.value = s.toString()
                }
            },
        )

        binding.continueButton.btnContinue.setSingleClickListener {
            viewModel.onContinueClicked(
                viewModel.tillCode.value,
            )
        }
    }

    override fun onBackPressed() {
        buildOutAnimation {
            navigateBack()
        }
    }

    private fun setObservers() {
        launchWhenStarted {
            // Every emitted boolean sets the button's enabled state directly, so the button
            // follows the latest validity result.
            viewModel.isTillCodeValid().collectLatest { isValid ->
                binding.continueButton.btnContinue.isEnabled = isValid
            }
        }
        launchWhenStarted {
            viewModel.merchantLOV.collectLatest { lov ->
                MerchantCodeObserverCoroutine(this@MerchantCodeFragment)(lov)
                // With a non-empty list, the hint becomes the merchantType of the first entry
                // whose merchantCode equals merchantTypeId. If no entry matches, find returns null
                // and the hint is cleared. An empty list leaves the hint from onViewCreated
                // untouched.
                if (lov.isNotEmpty())
                    binding.tillCodeIl.hint = lov.find {
                        it.merchantCode == viewModel.merchantTypeId
                    }?.merchantType
            }
        }
        launchWhenStarted {
            // Only ShowErrorMessage events are handled; they open an OK dialog with the message,
            // and every other base event is ignored here.
            viewModel.baseEvents.collectLatest { event ->
                if (event is BaseViewModel.BaseEvent.ShowErrorMessage) {
                    (DialogBox.ok(event.msg) {} as BottomSheetDialogFragment).show(childFragmentManager)
                }
            }
        }
        launchWhenStarted {
            viewModel.tillCodeEvent.collectLatest { event ->
                (MerchantCodeSetObserversLambda(this@MerchantCodeFragment, null) as suspend (MerchantCodeViewModel.TillCodeEvent) -> Any?)(event)
            }
        }
    }

    /**
     * On exit the continue button animates with CARD, while entry used BOTTOM_BUTTON_DISABLED. The
     * isNavigation flag is passed on as animate, and builtOutListener runs when buildOut finishes.
     */
    override fun buildOutAnimation(isNavigation: Boolean, builtOutListener: () -> Unit) {
        buildOut(
            AnimModel(heading, HEADING),
            AnimModel(subHeading, SUB_HEADING),
            AnimModel(binding.tillCodeIl, TEXT_FIELD),
            AnimModel(binding.constraintLayout, CARD),
            AnimModel(binding.continueButton.btnContinue, CARD),
            animate = isNavigation,
            onFinished = builtOutListener,
        )
    }

    /**
     * Calls buildOutAnimation with isNavigation true, so the exit animation runs and the
     * navigation to directions happens only once it has finished.
     */
    internal fun navigate(directions: NavDirections) {
        buildOutAnimation(true) {
            findNavController().navigate(directions)
        }
    }
}
