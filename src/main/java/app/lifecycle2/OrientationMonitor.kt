/*
 * Watches device rotation from the moment it is built and logs "portrait" or "landscape" each time
 * the configuration's orientation changes. Each change starts a background coroutine that logs
 * through OrientationLogger, which reads the lazily resolved use case.
 */
package app.lifecycle2

import android.app.Application
import android.content.res.Configuration
import android.hardware.SensorManager
import android.view.OrientationEventListener

import com.elnorel.logging.di.LoggingDependencyManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OrientationMonitor(private val app: Application) {
    /**
     * Resolved on the first logged change. The !! throws inside that coroutine if the logging
     * dependencies or their use case are missing.
     */
    val systemEventUseCase = lazy {
        LoggingDependencyManager.get()?.systemEventUseCase!!
    }

    init {
        val orientationListener = object : OrientationEventListener(app, SensorManager.SENSOR_DELAY_UI) {
            // Starts from the current configuration, so no event is logged until the orientation
            // actually changes.
            private var lastOrientation = getCurrentOrientation()

            private fun getCurrentOrientation(): String {
                // Any value other than portrait, including undefined, counts as landscape.
                return when (app.resources.configuration.orientation) {
                    Configuration.ORIENTATION_PORTRAIT -> "portrait"
                    else -> "landscape"
                }
            }

            // The sensor angle is ignored. Callbacks come often, and the comparison keeps one
            // event per change.
            override fun onOrientationChanged(orientation: Int) {
                val currentOrientation = getCurrentOrientation()
                if (currentOrientation != lastOrientation) {
                    lastOrientation = currentOrientation
                    CoroutineScope(Dispatchers.Default).launch {
                        OrientationLogger(this@OrientationMonitor, currentOrientation).log()
                    }
                }
            }
        }

        // Without a usable sensor the listener is never enabled, so nothing is logged.
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable()
        }
    }

}
