/*
 * Reports app foreground and background transitions: each lifecycle start or stop launches an IO
 * coroutine that emits an app-state event through the system-event use case.
 */
package com.elnorel.fusioninspect.traceoptions

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.elnorel.logging.di.LoggingDependencyManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FusionAppStateChecker() : DefaultLifecycleObserver {
    /**
     * Resolved on first emission, inside the coroutine; the !! throws there if the dependency
     * manager returns null.
     */
    internal val systemEventUseCase = lazy { LoggingDependencyManager.get()?.systemEventUseCase!! }
    private val scope = CoroutineScope(Dispatchers.IO)
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        scope.launch { systemEventUseCase.value.emitAppStateEvent("foreground") }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        scope.launch {
            systemEventUseCase.value.emitAppStateEvent(
                "background"
            )
        }
    }
}
