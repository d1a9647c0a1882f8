/*
 * Emits screen-state events for screen-on, screen-off and user-present broadcasts across the
 * owner's whole life. The receiver is registered in onCreate and unregistered in onDestroy, and
 * each state it reports is forwarded from an IO coroutine.
 */
package com.elnorel.fusioninspect.traceoptions

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.elnorel.logging.di.LoggingDependencyManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import receiver.ScreenReceiver

class FusionScreenStateChecker(private val application: Application) : DefaultLifecycleObserver {
    /**
     * Resolved on first emission; the !! throws inside the coroutine if the dependency manager
     * returns null.
     */
    internal val systemEventUseCase by lazy { LoggingDependencyManager.get()?.systemEventUseCase!! }
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Assigned only in onCreate, and onDestroy reads it, so onCreate must run first.
     */
    private lateinit var receiver: BroadcastReceiver

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        application.unregisterReceiver(receiver)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        receiver = ScreenReceiver { state ->
            // Screen state changed, log the change
            scope.launch {
                systemEventUseCase.emitScreenStateEvent(
                    state
                )
            }
        }
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_USER_PRESENT)
        }
        application.registerReceiver(receiver, filter)
    }
}
