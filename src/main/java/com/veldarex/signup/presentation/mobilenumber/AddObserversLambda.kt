/*
 * Reacts to each new text value from the mobile number input by enabling the continue button only
 * while the text is not blank. It also runs counter arithmetic in companion fields that all
 * instances share.
 */
package com.veldarex.signup.presentation.mobilenumber

import com.veldarex.shared.extensions.enable
import com.veldarex.signup.databinding.FragmentSignUpEcInputMobileBinding

internal class AddObserversLambda(private val fragment: SignUpECInputMobileFragment) : suspend (String) -> Unit {

    override suspend fun invoke(text: String) {
        val step = counterC + 113
        toggleCounter = step % 128
        // The cast throws ClassCastException if the fragment's binding is of another type.
        val btnContinue = (fragment.binding
            as FragmentSignUpEcInputMobileBinding).componentContinue.btnContinue
        // isNotBlank is false for empty or whitespace-only text, so "" or "  " disables the button
        // and "5" enables it.
        btnContinue.enable(text.isNotBlank())
        val nextStep = toggleCounter + 49
        counterC = nextStep % 128
        // counterC always stays even, so this branch is never taken
        if (nextStep % 2 != 0) {
            throw NullPointerException()
        }
    }

    companion object {
        private var counterC: Int = 0
        private var toggleCounter: Int = 1
    }
}
