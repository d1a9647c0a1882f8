/*
 * Screen where the user types a remittance transaction number before moving on to pick a
 * remittance company. Each edit of the text field is pushed to the view model, which answers
 * through three flows: a validity flag that drives the continue button, base events that can carry
 * an error message, and a remit channel that asks for navigation. The fragment animates its views
 * in first and only then starts collecting those flows. Leaving the screen, whether by back press
 * or by navigation, always runs the matching exit animation before the navigation call.
 */
package app.com.brd.ui.payment.oftt.receiver.remitnumber

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.RemitNumberFragmentBinding
import app.com.brd.ui.payment.oftt.receiver.model.RemitCompanyDataModel
import com.veldarex.shared.extensions.hideGenericButton
import app.com.brd.utils.extensions.isEnabled
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setAlphaNumericWithoutSpaceInputType
import com.veldarex.shared.extensions.setInputToAllCaps
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.subHeading

class RemitNumberFragment :
    BaseFragmentWithVm<RemitNumberViewModel>(
        R.layout.remit_number_fragment, RemitNumberViewModel::class.java
    ) {

    /**
     * Set in onViewCreated; reading binding before that point throws because of the not-null
     * assertion in its getter.
     */
    private var binding_: RemitNumberFragmentBinding? = null

    internal val binding: RemitNumberFragmentBinding
        get() = binding_!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        setBottomNavSelection(1)

        hideGenericButton()
        showTitleSubtitle(getString(R.string.remittances), getString(R.string.remittances_tt_number_detail))

        // Bound after the title calls, so nothing above this line may touch binding.
        binding_ = RemitNumberFragmentBinding.bind(view)

        binding.root.setKeyboardHideOnClickListener()

        binding.ttNumberEditText.editText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Sends the whole current text on every change, including when the field is
                // cleared, so the view model always holds the latest value.
                getViewModel.updateTTNo(s.toString())
            }
        })

        binding.ttNumberEditText.editText!!.setAlphaNumericWithoutSpaceInputType()

        // Forces typed letters to upper case, so the view model only ever sees upper-case input.
        binding.ttNumberEditText.editText!!.setInputToAllCaps(30)

        binding.ttNumberEditText.inputLayout.hint = getString(R.string.transaction_number)

        binding.componentContinue.btnContinue.apply {
            text = getString(R.string.next)
            setSingleClickListener {
                getViewModel.continueClicked()
            }
            // Starts disabled and is switched only by the isValid collector, so a tap cannot reach
            // continueClicked before the view model has reported validity.
            isEnabled = false
        }

        buildIn(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
            AnimModel(binding.ttNumberEditText.root, ComponentAnimation.CARD),
            AnimModel(binding.componentContinue.root, ComponentAnimation.BOTTOM_BUTTON_DISABLED)
        ) {
            // Collectors start only once the entry animation finishes, so button state, dialogs
            // and navigation are not applied while views are still animating in.
            addObserver()
        }

        registerBackPress {
            buildOutAnimation {
                navigateBack()
            }
        }
    }

    private fun addObserver() {
        launchWhenStarted {
            getViewModel.isValid.collect { isRunEnabled ->
                binding.componentContinue.btnContinue.isEnabled(isRunEnabled)
            }
        }

        launchWhenStarted {
            getViewModel.baseEvents.collect { events ->
                when (events) {
                    is BaseViewModel.BaseEvent.ShowErrorMessage -> {
                        // Only error messages get a dialog; every other base event falls into the
                        // empty branch and is ignored.
                        DialogBox.ok(events.msg) {}.show(childFragmentManager)
                    }
                    else -> {
                    }
                }
            }
        }

        launchWhenStarted {
            getViewModel.remitChannel.collect { events ->
                when (events) {
                    is RemitNumberViewModel.RemitNumberEvents.NavigateToRemittance -> {
                        // The remitter ID from the event is wrapped in RemitCompanyDataModel and
                        // passed as the navigation argument for the next screen.
                        navigateTo(
                            RemitNumberFragmentDirections.actionRemitNumberFragmentToRemittanceCompanyFragment(
                                RemitCompanyDataModel(events.remitterID)
                            )
                        )
                    }
                }
            }
        }
    }

    internal fun navigateTo(direction: NavDirections) {
        // Passing true makes buildOutAnimation animate, so the views slide out before the navigate
        // call runs in onFinished.
        buildOutAnimation(isPopBackStack = true) {
            findNavController().navigate(direction)
        }
    }

    /**
     * Mirrors the entry set, except the continue button leaves with the CARD animation rather than
     * the disabled-button one; isPopBackStack decides whether it animates at all, and onFinished
     * is handed to buildOut to run when it completes.
     */
    override fun buildOutAnimation(isPopBackStack: Boolean, onFinished: () -> Unit) {
        buildOut(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
            AnimModel(binding.ttNumberEditText.root, ComponentAnimation.CARD),
            AnimModel(binding.componentContinue.root, ComponentAnimation.CARD),
            animate = isPopBackStack,
            onFinished = onFinished
        )
    }

}
