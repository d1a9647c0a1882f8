/*
 * Emits a battery event when the reported level changes, listening only while the owner is
 * started. onStart registers the receiver and onStop unregisters it, so the two calls must pair;
 * each change is emitted from an IO coroutine.
 */
package com.elnorel.fusioninspect.traceoptions

import android.app.Application
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.elnorel.logging.di.LoggingDependencyManager
import com.elnorel.utility.FusionUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import receiver.BatteryReceiver

class FusionBatteryChecker(private val application: Application) : DefaultLifecycleObserver {
    /**
     * Starts at -1, so the first level delivered after registration, such as 80, differs from it
     * and is emitted.
     */
    private var lastLevel: Int = -1
    /**
     * Null when the dependency manager has no instance; emissions are then skipped silently.
     */
    internal val systemEventUseCase by lazy { LoggingDependencyManager.get()?.systemEventUseCase }
    private val scope = lazy { CoroutineScope(Dispatchers.IO) }
    private val receiver = BatteryReceiver { level ->
        if (level != lastLevel) {
            // Level has changed, log the change
            scope.value.launch {
                systemEventUseCase?.emitBatteryEvent(
                    level.toString()
                )
            }
        }
        // Updated on every callback, so levels 80 then 80 emit only once.
        lastLevel = level
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        try {
            application.unregisterReceiver(receiver)
        } catch (e: Exception) {
            if (FusionUtils.isDevBuildSDK()) {
                Log.e(FusionBatteryChecker::class.simpleName ?: "TAG", e.message ?: "")
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_BATTERY_CHANGED)
        application.registerReceiver(receiver, filter)
    }

}
