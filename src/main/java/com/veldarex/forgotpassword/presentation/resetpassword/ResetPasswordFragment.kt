/*
 * Shows the reset-password screen, where the user enters a new password twice and each password
 * rule is checked as they type. onViewReady sets the title, wires the next button to the view
 * model and starts the entrance animation. Inside the block passed to buildIn it attaches the two
 * text watchers and starts the observers. Each observer collects one view-model flow and pushes
 * its values into the rule indicators, the re-enter field's error state, the continue button,
 * error dialogs or navigation. Leaving the screen goes through buildOutAnimation, which runs its
 * callback inside the block given to buildOut.
 */
package com.veldarex.forgotpassword.presentation.resetpassword

import androidx.core.widget.doOnTextChanged
import androidx.navigation.fragment.findNavController
import com.veldarex.forgotpassword.R
import com.veldarex.forgotpassword.databinding.FragmentResetPasswordCrdBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.subHeading
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.veldarex.forgotpassword.extension.setPasswordToggleBackground

public class ResetPasswordFragment :
    BaseFragmentVBDIBP<FragmentResetPasswordCrdBinding, ResetPasswordViewModel>(FragmentResetPasswordCrdBinding::inflate) {

    /**
     * Koin supplies the view model through the viewModel delegate, which creates it on first
     * access.
     */
    override val viewModel: ResetPasswordViewModel by viewModel()

    override fun onViewReady() {
        showTitleSubtitle(
            getString(R.string.reset_password),
            getString(R.string.create_new_pass)
        )


        with(binding) {
            with(passwordLayout) {
                with(componentContinue.btnContinue) {
                    text = getString(R.string.next)
                    setSingleClickListener {
                        // The tap only notifies the view model; navigation in this class comes
                        // from resetPasswordEvents, collected at the end of addObservers.
                        viewModel.onNextClicked()
                    }
                }

                // On entry the button uses the BOTTOM_BUTTON_DISABLED animation, but on exit it
                // uses CARD. Its enabled state is set afterwards from isValidPassword.
                buildIn(
                    AnimModel(heading, ComponentAnimation.HEADING),
                    AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
                    AnimModel(componentContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON_DISABLED),
                    AnimModel(newPasswordIl, ComponentAnimation.TEXT_FIELD),
                    AnimModel(reenterPasswordIl, ComponentAnimation.TEXT_FIELD),
                    AnimModel(circleLength, ComponentAnimation.TEXT_FIELD),
                    AnimModel(eightCharacter, ComponentAnimation.TEXT_FIELD),
                    AnimModel(circleUppercase, ComponentAnimation.TEXT_FIELD),
                    AnimModel(uppercase, ComponentAnimation.TEXT_FIELD),
                    AnimModel(circleLowercase, ComponentAnimation.TEXT_FIELD),
                    AnimModel(lowercase, ComponentAnimation.TEXT_FIELD),
                    AnimModel(circleNumeric, ComponentAnimation.TEXT_FIELD),
                    AnimModel(numeric, ComponentAnimation.TEXT_FIELD),
                    AnimModel(circleUsername, ComponentAnimation.TEXT_FIELD),
                    AnimModel(username, ComponentAnimation.TEXT_FIELD)
                ) {
                    // The watchers receive this fragment and are attached only inside buildIn's
                    // block, so typing is not forwarded before that block runs.
                    newPassword.addTextChangedListener(NewPasswordTextWatcher(this@ResetPasswordFragment))
                    reenterPassword.addTextChangedListener(ReenterPasswordTextWatcher(this@ResetPasswordFragment))
                    root.setKeyboardHideOnClickListener()
                    addObservers()
                }
            }
        }
    }

    private fun addObservers() {

        // Each launchWhenStarted block collects one flow. With collectLatest, a new value cancels
        // a handler that is still running for the previous value.
        launchWhenStarted {
            viewModel.isValidPassword().collectLatest { ContinueButtonStateUpdater(this@ResetPasswordFragment).setContinueEnabled(it) }
        }

        launchWhenStarted {
            viewModel.baseEvents.collectLatest {
                // Only ShowErrorMessage events are handled; every other base event is ignored. The
                // dialog is shown through childFragmentManager, so it belongs to this fragment.
                if (it is BaseViewModel.BaseEvent.ShowErrorMessage) DialogBox.ok(it.msg).show(childFragmentManager)
            }
        }

        launchWhenStarted {
            // The re-enter field's error state is the inverse of validity. For example, an emitted
            // false sets isErrorEnabled to true.
            viewModel.isValidPassword().collectLatest { isValid ->
                binding.passwordLayout.reenterPasswordIl.isErrorEnabled = !isValid
            }
        }

        launchWhenStarted {
            // setPasswordToggleBackground receives each emitted Boolean directly, so the uppercase
            // and lowercase circles follow every change in their rule.
            viewModel.isUpperCase().collectLatest { binding.passwordLayout.circleUppercase.setPasswordToggleBackground(it) }
        }

        launchWhenStarted {
            viewModel.isLowerCase().collectLatest { binding.passwordLayout.circleLowercase.setPasswordToggleBackground(it) }
        }

        launchWhenStarted {
            viewModel.isNumber().collectLatest { PasswordToggleUpdater(this@ResetPasswordFragment).update(it) }
        }

        launchWhenStarted {
            // Here collect takes a collector object instead of collectLatest, so each length
            // result is handled in order without cancelling the previous one.
            viewModel.isEightChar().collect(MyPasswordLengthCollector(this@ResetPasswordFragment))
        }

        launchWhenStarted {
            viewModel.isNotEqualToUsername().collectLatest { ResetPasswordFragmentAddObservers8(this@ResetPasswordFragment)(it) }
        }

        launchWhenStarted {
            viewModel.isFulfilled().collectLatest { ResetPasswordFragmentAddObservers9(this@ResetPasswordFragment)(it) }
        }

        launchWhenStarted {
            // Navigation events are collected with plain collect, so each event finishes before
            // the next one starts.
            viewModel.resetPasswordEvents.collect(ResetPasswordNavigationCollector(this@ResetPasswordFragment))
        }
    }

    /**
     * showOverTheCard is passed through as animate. Back presses always pass false.
     */
    override fun buildOutAnimation(showOverTheCard: Boolean, afterAnimation: () -> Unit) = buildOut(
        AnimModel(heading, ComponentAnimation.HEADING),
        AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
        AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.CARD),
        AnimModel(binding.passwordLayout.newPasswordIl, ComponentAnimation.TEXT_FIELD),
        AnimModel(binding.passwordLayout.reenterPasswordIl, ComponentAnimation.TEXT_FIELD),
        AnimModel(binding.passwordLayout.circleLength, ComponentAnimation.TEXT_FIELD),
        AnimModel(binding.passwordLayout.eightCharacter, ComponentAnimation.TEXT_FIELD),
        AnimModel(binding.passwordLayout.circleUppercase, ComponentAnimation.TEXT_FIELD),
        AnimModel(binding.passwordLayout.uppercase, ComponentAnimation.TEXT_FIELD),
        AnimModel(binding.passwordLayout.circleLowercase, ComponentAnimation.TEXT_FIELD),
        AnimModel(binding.passwordLayout.lowercase, ComponentAnimation.TEXT_FIELD),
        AnimModel(binding.passwordLayout.circleNumeric, ComponentAnimation.TEXT_FIELD),
        AnimModel(binding.passwordLayout.numeric, ComponentAnimation.TEXT_FIELD),
        AnimModel(binding.passwordLayout.circleUsername, ComponentAnimation.TEXT_FIELD),
        AnimModel(binding.passwordLayout.username, ComponentAnimation.TEXT_FIELD),
        animate = showOverTheCard,
    ) {
        afterAnimation()
    }

    override fun onBackPress() {
        // Back press runs the exit animation with animate false, and the ResetPasswordOnBackPress
        // object runs as the callback.
        buildOutAnimation(false, ResetPasswordOnBackPress(this))
    }
}
