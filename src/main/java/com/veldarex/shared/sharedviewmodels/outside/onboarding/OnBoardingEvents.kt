package com.veldarex.shared.sharedviewmodels.outside.onboarding

sealed class OnBoardingEvents {
    data object NavigateToTermsAndConditions : OnBoardingEvents()
}
