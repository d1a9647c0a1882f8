/*
 * Shows a cheque book activation form with two numeric fields for the first and last leaf numbers
 * and an account chooser, and copies each edit straight into the view model, which holds all form
 * state. The continue button only forwards the click to the view model. Observers for the view
 * model's event stream and form-validity flow are started from the entry animation's callback, and
 * back press plays the exit animation before navigating back. The binding exists only between
 * onViewCreated and onDestroyView.
 */
package app.com.brd.ui.account.chequemanagement.chequebookactivation

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import app.com.brd.R
import app.com.brd.databinding.FragmentChequeBookActivationBinding
import app.com.brd.ui.components.chooser.AccountChooserComponent
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigateBack
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation.BOTTOM_BUTTON_DISABLED
import com.veldarex.shared.animation.ComponentAnimation.CARD
import com.veldarex.shared.animation.ComponentAnimation.HEADING
import com.veldarex.shared.animation.ComponentAnimation.TEXT_FIELD
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.visibility
import kotlinx.coroutines.flow.collectLatest

class ChequeBookActivationFragment :
    BaseFragmentWithVm<ChequeBookActivationViewModel>(
        R.layout.fragment_cheque_book_activation,
        ChequeBookActivationViewModel::class.java
    ) {
    /**
     * Cleared in onDestroyView so the fragment keeps no reference to a destroyed view hierarchy;
     * reading binding while this is null throws a NullPointerException.
     */
    private var _binding: FragmentChequeBookActivationBinding? = null
    internal val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomNavSelection(0)
        showTitleSubtitle(getString(R.string.cheque_book_activation))
        hideGenericButton()
        // Must be assigned before any binding access below; the header and nav calls above it do
        // not use the binding.
        _binding = FragmentChequeBookActivationBinding.bind(view)
        binding.root.setKeyboardHideOnClickListener()
        binding.componentEdittextChequeNumberFirstLeaf.inputLayout.hint =
            getString(R.string.cheque_number_of_first_leaf)
        binding.componentEdittextChequeNumberLastLeaf.inputLayout.hint =
            getString(R.string.cheque_number_of_last_leaf)
        binding.componentEdittextChequeNumberFirstLeaf.editText.inputType =
            InputType.TYPE_CLASS_NUMBER
        binding.componentEdittextChequeNumberLastLeaf.editText.inputType =
            InputType.TYPE_CLASS_NUMBER
        // Only the last-leaf field gets the Done action, so the keyboard offers Done on the final
        // input of the pair.
        binding.componentEdittextChequeNumberLastLeaf.editText.imeOptions =
            EditorInfo.IME_ACTION_DONE
        binding.componentBtnNext.btnContinue.text = getString(R.string.next)
        binding.componentBtnNext.btnContinue.setSingleClickListener {
            getViewModel.onContinueClick()
        }
        binding.componentEdittextChequeNumberFirstLeaf.editText.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Each change writes the whole current text, not the delta, so startChequeNo
                // always mirrors the field exactly, including after deletions.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    getViewModel.startChequeNo.value = s.toString()
                }
            })
        binding.componentEdittextChequeNumberLastLeaf.editText.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Same full-text mirroring as the first-leaf field, feeding endChequeNo.
                getViewModel.endChequeNo.value = s.toString()
            }
        })
        // The callback fires on expand or collapse; newValue is only applied when not null, so a
        // plain toggle leaves the stored account position unchanged.
        AccountChooserComponent(
            binding = binding.selectAccountComponent,
            actionState = { isExpanded, newValue ->
                newValue?.let {
                    getViewModel.selectedAccountPosition.value = it
                }
                // The form is hidden while the account list is open
                binding.group.visibility(!isExpanded)
            }
        ).setSelectedValue(getViewModel.selectedAccountPosition.value)
        // The heading, three form cards and a disabled-style bottom button are animated in; the
        // trailing lambda is what starts addObservers.
        buildIn(
            arrayListOf(
                AnimModel(getHeading(), HEADING),
                AnimModel(binding.componentEdittextChequeNumberFirstLeaf.root, CARD),
                AnimModel(binding.selectAccountComponent.root, CARD),
                AnimModel(binding.componentEdittextChequeNumberLastLeaf.root, CARD),
                AnimModel(binding.componentBtnNext.btnContinue, BOTTOM_BUTTON_DISABLED)
            )
        ) {
            addObservers()
        }
        // Navigation is deferred to the exit animation's onComplete, so the screen animates out
        // before leaving.
        registerBackPress {
            buildOutAnimation(onComplete = { navigateBack() })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Collectors are launched only via the buildIn callback, so nothing from the view model is
     * consumed before the entry animation hands over.
     */
    private fun addObservers() {
        launchWhenStarted {
            // collectLatest cancels handling of an earlier event if a newer one arrives first; a
            // fresh ChequeBookActivationObserver is created for every event.
            getViewModel.chequeBookActivationEvents.collectLatest { ChequeBookActivationObserver(this@ChequeBookActivationFragment).handle(it) }
        }
        launchWhenStarted {
            getViewModel.isFormValid.collectLatest(AddObserversSuspendLambda(this@ChequeBookActivationFragment, null) as suspend (Boolean) -> Unit)
        }
    }

    /**
     * Exit order differs from entry: the button is animated as a CARD and the text fields animate
     * their inputLayout rather than the whole component root; animated and onComplete are passed
     * through unchanged to buildOut.
     */
    override fun buildOutAnimation(animated: Boolean, onComplete: () -> Unit) {
        buildOut(
            arrayListOf(
                AnimModel(getHeading(), HEADING),
                AnimModel(binding.componentBtnNext.btnContinue, CARD),
                AnimModel(binding.componentEdittextChequeNumberFirstLeaf.inputLayout, TEXT_FIELD),
                AnimModel(binding.selectAccountComponent.root, CARD),
                AnimModel(binding.componentEdittextChequeNumberLastLeaf.inputLayout, TEXT_FIELD)
            ),
            animated,
            onComplete
        )
    }
}
