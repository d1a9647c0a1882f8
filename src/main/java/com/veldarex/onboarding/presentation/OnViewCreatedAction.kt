package com.veldarex.onboarding.presentation

/**
 * Navigates to the terms and conditions screen through the shared view model.
 */
internal class OnViewCreatedAction(private val fragment: OnboardingScreenFragment) {
    suspend fun execute() {
        val viewModel = fragment.sharedViewModel
        viewModel.navigateToTermsAndConditions()
    }
}
