/*
 * Turns each network type reported by the inherited listener into a shared connection-type value
 * and a logged "network_change" system event. The type is stored at once on the callback thread.
 * Logging then runs on a background coroutine, and a mutex lets only one event log at a time.
 */
package app.lifecycle2

import android.app.Application
import android.util.Log

import com.elnorel.logging.di.LoggingDependencyManager
import com.elnorel.logging.domain.usecase.SystemEventUseCase
import com.elnorel.network.utils.NetworkUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class FusionNetworkChecker(application: Application) : NetworkStateListener(application) {
    companion object {
        @Volatile
        var instance: FusionNetworkChecker? = null
    }

    private val mutex = Mutex()
    /**
     * Looked up once, when the object is built. If it is null then, every later event is skipped
     * with a warning.
     */
    private val systemEventUseCase: SystemEventUseCase? =
        LoggingDependencyManager.get()?.systemEventUseCase

    override fun onNetworkChanged(networkType: String) {
        // Set before the coroutine starts, so readers see the new type even when logging is
        // skipped or fails.
        NetworkUtils.networkConnectionType = networkType
        CoroutineScope(Dispatchers.Default).launch {
            try {
                // Only one execute call runs at a time when changes arrive close together.
                mutex.withLock {
                    if (systemEventUseCase == null) {
                        Log.w(
                            "FusionNetworkChecker",
                            "SystemEventUseCase is null - network event not logged"
                        )
                        return@withLock
                    }
                    systemEventUseCase.execute("network_change", networkType)
                }
            } catch (e: Exception) {
                Log.e("FusionNetworkChecker", "Failed to handle network change", e)
            }
        }
    }
}
