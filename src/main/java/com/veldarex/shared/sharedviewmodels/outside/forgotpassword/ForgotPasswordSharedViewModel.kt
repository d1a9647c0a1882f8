package com.veldarex.shared.sharedviewmodels.outside.forgotpassword

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class ForgotPasswordSharedViewModel : BaseViewModel() {

    private val sharedIntents = MutableSharedFlow<ForgotPasswordEvents>()
    val event: SharedFlow<ForgotPasswordEvents> = sharedIntents.asSharedFlow()

    fun navigateToBase() = vmScopeLaunch {
        sharedIntents.emit(ForgotPasswordEvents.NavigateToBase)
    }

    fun navigateToMainActivity() = vmScopeLaunch {
        sharedIntents.emit(ForgotPasswordEvents.NavigateToMainActivity)
    }
}
