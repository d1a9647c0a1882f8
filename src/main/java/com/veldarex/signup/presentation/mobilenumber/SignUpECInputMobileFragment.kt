/*
 * Collects a mobile number during sign-up. Each keystroke goes into the view model's mobile state,
 * and Next taps go to the view model. Observers start only once the entry animation has finished:
 * one hands each view model event to AddObserversEventHandler, the other passes each mobile value
 * to AddObserversLambda and swaps the terms text. Leaving by back runs the exit animation before
 * popping the back stack. Resume and pause switch the activity window's keyboard mode.
 */
package com.veldarex.signup.presentation.mobilenumber

import android.text.Editable
import android.text.TextWatcher
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.hideKeyboard
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.subHeading
import com.veldarex.shared.sharedviewmodels.outside.signup.SignUpSharedViewModel
import com.veldarex.signup.R
import com.veldarex.signup.databinding.FragmentSignUpEcInputMobileBinding
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignUpECInputMobileFragment : BaseFragmentVBDIBP<FragmentSignUpEcInputMobileBinding, SignUpECInputMobileViewModel>(
    FragmentSignUpEcInputMobileBinding::inflate,
) {

    /**
     * Scoped to the activity, so the privacy-policy navigation request reaches a view model shared
     * with the activity's other fragments rather than one tied to this screen.
     */
    private val sharedViewmodel: SignUpSharedViewModel by activityViewModels()
    override val viewModel: SignUpECInputMobileViewModel by viewModel()

    override fun onViewReady() {
        showTitleSubtitle(
            getString(R.string.enter_your_mobile_number),
            getString(R.string.enter_your_registered_mobile_number_for_this_account),
        )
        binding.apply {
            root.setKeyboardHideOnClickListener(true)
            componentContinue.btnContinue.apply {
                text = getString(R.string.next)
                setSingleClickListener {
                    // The keyboard is hidden before the view model handles Next, so it does not
                    // stay open over whatever follows.
                    root.hideKeyboard()
                    viewModel.onNextClick()
                }
            }
            termsAndConditions.setSingleClickListener {
                sharedViewmodel.navigateToPrivacyPolicy()
            }
            mobileField.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int,) {
                    // The whole current text is written on every change, so mobile mirrors the
                    // field, including an empty string once it is cleared.
                    viewModel.mobile.value = s.toString()
                }

                override fun afterTextChanged(s: Editable?) {}
            })
            // The continue button enters in its disabled style. Observers are attached only in
            // this completion block, so events and mobile updates are not collected until the
            // entry animation ends.
            buildIn(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
                AnimModel(mobile, ComponentAnimation.TEXT_FIELD),
                AnimModel(tvBySigningUp, ComponentAnimation.CARD),
                AnimModel(termsAndConditions, ComponentAnimation.CARD),
                AnimModel(componentContinue.root, ComponentAnimation.BOTTOM_BUTTON_DISABLED),
            ) {
                addObservers()
            }
        }
    }

    private fun addObservers() {
        launchWhenStarted {
            // collectLatest cancels handling of an earlier event if a newer one arrives first. A
            // fresh handler is built for each event.
            viewModel.events.collectLatest { AddObserversEventHandler(this@SignUpECInputMobileFragment).handle(it) }
        }

        launchWhenStarted {
            viewModel.mobile.collect {
                AddObserversLambda(this@SignUpECInputMobileFragment)(it)
                // Only a length of exactly 10 selects the SMS wording. For example, "0412345678"
                // gives the SMS text, while nine or eleven characters fall back to the plain terms
                // text.
                binding.termsAndConditions.text = if (it.length == 10) {
                    getString(R.string.terms_conditions_sms)
                } else {
                    getString(R.string.terms_conditions)
                }
            }
        }
    }

    override fun buildOutAnimation(animate: Boolean, onEnd: () -> Unit) {
        // On the way out the continue button uses the CARD animation, not the bottom-button one
        // used on entry.
        buildOut(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
            AnimModel(binding.mobile, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.componentContinue.root, ComponentAnimation.CARD),
            AnimModel(binding.tvBySigningUp, ComponentAnimation.CARD),
            AnimModel(binding.termsAndConditions, ComponentAnimation.CARD),
            animate = animate,
            onFinished = onEnd,
        )
    }

    // Resize UI on showing keyboard
    override fun onResume() {
        super.onResume()
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    // Pan instead of resizing once this screen is left
    override fun onPause() {
        super.onPause()
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    override fun onBackPress() {
        buildOutAnimation {
            // The pop runs in onEnd, so navigation waits for the exit animation to finish.
            findNavController().popBackStack()
        }
    }
}
