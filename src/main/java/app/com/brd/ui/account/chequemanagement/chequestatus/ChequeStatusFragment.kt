/*
 * Lets the user enter a cheque number and look up its status, then shows either an error dialog or
 * the details screen. Each edit in the field is copied into the view model's chequeNumber, and an
 * observer on that value enables the Next button only while it is non-empty. Tapping Next sends
 * the field text to getChequeStatus, and the view model replies through chequeStatusEvents. The
 * observers are attached only in the completion callback of the entry animation, and both forward
 * and back navigation wait for the exit animation to finish.
 */
package app.com.brd.ui.account.chequemanagement.chequestatus

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentChequeStatusBinding
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVMBP
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.enable
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.getSubHeading
import com.veldarex.shared.extensions.hideBottomNav
import com.veldarex.shared.extensions.hideKeyboard
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.setMaxLength
import com.veldarex.shared.extensions.setNumberInputType
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showBottomNav
import com.veldarex.shared.extensions.showTitleSubtitle
import kotlinx.coroutines.flow.collectLatest

class ChequeStatusFragment: BaseFragmentVMBP<FragmentChequeStatusBinding, ChequeStatusViewModel>
    (FragmentChequeStatusBinding::inflate, ChequeStatusViewModel::class.java){

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomNavSelection(0)
        showTitleSubtitle(getString(R.string.cheque_status), getString(R.string.enter_the_cheque_number))
        hideGenericButton()
        binding.apply {
            // Input is limited to at most 10 characters and a numeric keyboard.
            componentEdittextChequeNumber.editText?.setMaxLength(10)
            componentEdittextChequeNumber.editText?.setNumberInputType()
            componentEdittextChequeNumber.editText?.addTextChangedListener(object :
                TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Every edit overwrites chequeNumber with the full current text. Typing "12"
                    // sets "1" and then "12", and deleting everything sets "", so the button
                    // observer always sees the latest field contents.
                    viewModel.chequeNumber.value = s.toString()
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })
            // While the field has focus, the bottom nav is hidden and the window resizes for the
            // keyboard. When focus leaves, the nav returns, the keyboard is closed and the window
            // goes back to panning.
            componentEdittextChequeNumber.editText?.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    hideBottomNav()
                    requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                } else {
                    showBottomNav()
                    componentEdittextChequeNumber.editText?.hideKeyboard()
                    requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                }
            }
            componentEdittextChequeNumber.inputLayout.hint = getString(R.string.cheque_number)
            componentEdittextChequeNumber.editText.imeOptions = EditorInfo.IME_ACTION_DONE
            componentBtnNext.btnContinue.text = getString(R.string.next)
            componentBtnNext.btnContinue.setSingleClickListener {
                // The number is read straight from the field rather than from chequeNumber. The
                // two hold the same text because the watcher copies every edit.
                viewModel.getChequeStatus(componentEdittextChequeNumber.editText.text.toString())
            }
        }
        // addObservers is passed as the completion callback, so neither the button-enable observer
        // nor the event collector runs until the entry animation finishes.
        buildIn(
            arrayOf(
                AnimModel(getHeading(), ComponentAnimation.HEADING),
                AnimModel(getSubHeading(), ComponentAnimation.SUB_HEADING),
                AnimModel(binding!!.componentEdittextChequeNumber.root, ComponentAnimation.CARD),
                AnimModel(binding!!.componentBtnNext.btnContinue, ComponentAnimation.BOTTOM_BUTTON)
            )
        ) { addObservers() }
    }

    private fun addObservers() {
        repeatWhenStarted {
            viewModel.chequeNumber.collectLatest {
                // The only check here is emptiness: "" disables Next and any single digit enables
                // it. Length and format are not validated on this screen.
                binding.componentBtnNext.btnContinue.enable(it.isNotEmpty())
            }
        }

        launchWhenStarted {
            // Each event is handled in turn. Because collect is used rather than collectLatest, a
            // later event does not cancel the handling of an earlier one.
            viewModel.chequeStatusEvents.collect {
               when (it) {
                   is ChequeStatusViewModel.ChequeStatusEvent.ShowErrorMessage -> {
                       val dialogBox = DialogBox.ok(it.msg) {}
                       dialogBox.show(childFragmentManager)
                   }
                   is ChequeStatusViewModel.ChequeStatusEvent.NavigateToChequeStatusDetailsScreen -> {
                       // The dsChqLeaves carried by the event become the navigation argument for
                       // the details screen.
                       val action = ChequeStatusFragmentDirections
                           .actionChequeStatusFragmentToChequeStatusDetailsFragment(it.dsChqLeaves)
                       // The navigation action runs inside the exit animation's callback, so the
                       // screen changes only after the fields have animated out.
                       buildOutAnimation(true) {
                           findNavController().navigate(action)
                       }
                   }
               }
            }
        }
    }

    /**
     * The exit set differs from the entry set: it animates the inner inputLayout as TEXT_FIELD and
     * the Next button as CARD, where the entry animated the card root and the button as
     * BOTTOM_BUTTON.
     */
    override fun buildOutAnimation(fireDataEvent: Boolean, dataEvent: () -> Unit) {
        buildOut(
            arrayOf(
                AnimModel(getHeading(), ComponentAnimation.HEADING),
                AnimModel(getSubHeading(), ComponentAnimation.SUB_HEADING),
                AnimModel(binding!!.componentEdittextChequeNumber.inputLayout, ComponentAnimation.TEXT_FIELD),
                AnimModel(binding!!.componentBtnNext.btnContinue, ComponentAnimation.CARD)
            ), fireDataEvent, dataEvent
        )
    }

    override fun onBackPressed() {
        // Going back also waits for the exit animation before navigateBack runs.
        buildOutAnimation {
            navigateBack()
        }
    }
}
