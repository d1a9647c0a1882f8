package com.veldarex.onboarding.presentation

private class TermsNavigationAction(
    private val fragment: OnboardingScreenFragment
) {

    suspend operator fun invoke() {
        fragment.sharedViewModel.navigateToTermsAndConditions()
    }
}
