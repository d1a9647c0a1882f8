/*
 * Passes sign-up navigation requests to whoever collects event, each method emitting one fixed
 * SignUpEvents value through a private flow.
 */
package com.veldarex.shared.sharedviewmodels.outside.signup

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class SignUpSharedViewModel : BaseViewModel() {

    /**
     * With no replay or buffer, an event emitted while nothing collects is lost, and emit suspends
     * until every current collector has taken it.
     */
    private val sharedIntents = MutableSharedFlow<SignUpEvents>()
    val event: SharedFlow<SignUpEvents> = sharedIntents.asSharedFlow()

    fun navigateToBaseActivity() = vmScopeLaunch {
        sharedIntents.emit(SignUpEvents.NavigateToBaseActivity)
    }

    fun navigateToMainActivity() = vmScopeLaunch {
        sharedIntents.emit(SignUpEvents.NavigateToMainActivity)
    }

    fun navigateToPrivacyPolicy() = vmScopeLaunch {
        sharedIntents.emit(SignUpEvents.NavigateToPrivacyPolicy)
    }
}
