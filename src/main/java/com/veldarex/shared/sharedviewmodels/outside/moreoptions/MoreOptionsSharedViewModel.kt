package com.veldarex.shared.sharedviewmodels.outside.moreoptions

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** The more options screens' shared view model (as the forgot-password and sign-up ones): asks the host to go back to the base screen. */
class MoreOptionsSharedViewModel : BaseViewModel() {

    private val sharedIntents = MutableSharedFlow<MoreOptionsEvents>()
    val event: SharedFlow<MoreOptionsEvents> = sharedIntents.asSharedFlow()

    fun navigateToBaseActivity() = vmScopeLaunch {
        sharedIntents.emit(MoreOptionsEvents.NavigateToBaseActivity)
    }
}
