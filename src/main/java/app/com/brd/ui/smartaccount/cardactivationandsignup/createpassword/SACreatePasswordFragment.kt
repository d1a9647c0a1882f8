/*
 * Keeps the view model's newPassword and reenterPassword in step with the two text fields, and
 * derives every piece of UI state from those two flows. Five rule flows map each new password to a
 * ValidationState for its marker. isValidPassword decides whether the re-entry field is visible.
 * Combining both flows enables Next only for a valid password that equals the re-entry.
 * onViewReady wires the listeners before addObservers starts the collectors. The view model's
 * events and base events go to their own handlers.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.createpassword

import androidx.core.widget.doOnTextChanged
import app.com.brd.databinding.FragmentSaCreatePasswordBinding
import com.veldarex.bmvbase.base.PasswordViewModel
import com.veldarex.bmvbase.extension.isValidPassword
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.hasLowerCaseChar
import com.veldarex.shared.extensions.hasNumberOrSymbols
import com.veldarex.shared.extensions.hasUpperCaseChar
import com.veldarex.shared.extensions.isPasswordLength
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/**
 * Smart account: the new user's password. Each password rule colours its marker; the re-entry
 * field shows once the password meets them all, and Next is enabled when both entries match.
 */
class SACreatePasswordFragment :
    BaseFragmentVBDIBP<FragmentSaCreatePasswordBinding, SACreatePasswordViewModel>(FragmentSaCreatePasswordBinding::inflate) {

    /**
     * SACreatePasswordViewModelResolver creates the view model on first access.
     * LazyThreadSafetyMode.NONE uses no locking, so the property should only be read from one
     * thread.
     */
    override val viewModel: SACreatePasswordViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        SACreatePasswordViewModelResolver(this, null, SelfFragmentProvider(this), null, null)
    )

    override fun onViewReady() {
        // A null text becomes "", so newPassword always holds a String; clearing the field sends
        // "".
        binding.password.doOnTextChanged { text, _, _, _ -> viewModel.newPassword.value = text?.toString().orEmpty() }
        binding.reEnterPassword.doOnTextChanged { text, _, _, _ -> viewModel.reenterPassword.value = text?.toString().orEmpty() }
        binding.componentContinue.btnContinue.setSingleClickListener { viewModel.onNextClick() }
        addObservers()
    }

    /**
     * Each call builds its own flow: every new password is tested with isValid and passed to
     * getValidationState. For example, "abc" failing isPasswordLength becomes
     * getValidationState("abc", false).
     */
    private fun rule(isValid: (String) -> Boolean): Flow<PasswordViewModel.ValidationState> =
        viewModel.newPassword.map { viewModel.getValidationState(it, isValid(it)) }

    private fun addObservers() {
        launchWhenStarted { rule { it.isPasswordLength() }.collect(CircleLengthCollector(this@SACreatePasswordFragment)) }
        launchWhenStarted { rule { it.hasUpperCaseChar() }.collect(UppercaseCircleCollector(this@SACreatePasswordFragment)) }
        launchWhenStarted { rule { it.hasLowerCaseChar() }.collect(LowercaseCircleCollector(this@SACreatePasswordFragment)) }
        launchWhenStarted { rule { it.hasNumberOrSymbols() }.collect(NumericCircleCollector(this@SACreatePasswordFragment)) }
        launchWhenStarted {
            // The rule passes only when the password differs from the user name, ignoring case. A
            // password of "Ali123" with the user name "ali123" fails. getUserName is read again on
            // every emission.
            rule { !it.equals(viewModel.getUserName(), true) }.collect(CircleUsernameCollector(this@SACreatePasswordFragment))
        }
        launchWhenStarted {
            // The re-entry field's visibility depends on the new password alone, not on what was
            // re-entered.
            viewModel.newPassword.map { it.isValidPassword() }
                .collect(ReEnterPasswordVisibilityCollector(this@SACreatePasswordFragment))
        }
        launchWhenStarted {
            // combine emits on a change to either field once both have emitted. For example,
            // "Abc12345" against "Abc1234" gives false, so Next stays disabled.
            combine(viewModel.newPassword, viewModel.reenterPassword) { password, again ->
                password.isValidPassword() && password == again
            }.collect(ButtonEnabledCollector(this@SACreatePasswordFragment))
        }
        // A new CongratulationsEventHandler is created for each event.
        launchWhenStarted { viewModel.events.collect { CongratulationsEventHandler(this@SACreatePasswordFragment).emit(it) } }
        launchWhenStarted { viewModel.baseEvents.collect { BaseEventHandler(this@SACreatePasswordFragment).handle(it) } }
    }

    /**
     * Back is ignored on this step.
     */
    override fun onBackPress() {}
}
