package com.veldarex.shared.sharedviewmodels.outside.onboarding

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class OnboardingSharedViewModel : BaseViewModel() {

    private val sharedIntents = MutableSharedFlow<OnBoardingEvents>()
    val event: SharedFlow<OnBoardingEvents> = sharedIntents.asSharedFlow()

    fun navigateToTermsAndConditions() = vmScopeLaunch {
        sharedIntents.emit(OnBoardingEvents.NavigateToTermsAndConditions)
    }
}
