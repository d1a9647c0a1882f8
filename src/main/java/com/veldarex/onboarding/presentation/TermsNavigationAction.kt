/*
 * Callable action that asks the fragment's shared view model to navigate to terms and conditions.
 */
package com.veldarex.onboarding.presentation

internal class TermsNavigationAction(
    private val fragment: OnboardingScreenFragment
) {

    /**
     * Operator form lets callers run it as action().
     */
    suspend operator fun invoke() {
        fragment.sharedViewModel.navigateToTermsAndConditions()
    }
}
