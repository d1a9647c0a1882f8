/*
 * Implements a suspending function type over PasswordViewModel.ValidationState, so an instance can
 * be passed wherever a collector lambda is expected. The fragment's binding is resolved on each
 * call.
 */
package com.veldarex.signup.presentation.setuppassword

import com.veldarex.bmvbase.base.PasswordViewModel
import com.veldarex.bmvbase.extension.setPasswordToggleBackground

/** Updates the numeric-rule indicator of the password validator for each emitted state. */
@Suppress("unused")
internal class ToggleStateCollector6(
    private val fragment: SignUpECSetUpPasswordFragment,
) : suspend (PasswordViewModel.ValidationState) -> Unit {

    /**
     * Looks up fragment.binding on every invocation instead of caching it, so each state is drawn
     * on whatever binding the fragment currently holds.
     */
    public override suspend operator fun invoke(toggleState: PasswordViewModel.ValidationState) {
        with(fragment.binding) {
            componentPasswordValidator.circleNumeric.setPasswordToggleBackground(toggleState)
        }
    }
}
