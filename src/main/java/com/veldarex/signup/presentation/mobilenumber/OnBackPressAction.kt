/*
 * Handles a back press on the mobile number screen by navigating back from the fragment. invoke
 * delegates to goBack, and the counters updated around that call live in the companion object and
 * steer no branch.
 */
package com.veldarex.signup.presentation.mobilenumber

import com.veldarex.shared.extensions.navigateBack

internal class OnBackPressAction(private val fragment: SignUpECInputMobileFragment) : () -> Unit {

    override fun invoke() {
        val step = stepBase + 111
        stepCounter = step % 128
        goBack()
        val nextStep = stepBase + 11
        stepCounter = nextStep % 128
    }

    fun goBack() {
        val step = stepBase + 63
        stepCounter = step % 128
        // No condition guards this call, so every invocation navigates back.
        fragment.navigateBack()
        val nextStep = stepCounter + 33
        stepBase = nextStep % 128
    }

    companion object {
        private var stepCounter: Int = 0
        private var stepBase: Int = 1
    }
}
