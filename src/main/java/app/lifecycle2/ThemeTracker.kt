/*
 * Remembers the night mode as "dark" or "light" and compares it on each configuration change the
 * application receives. Only a difference updates the stored value and sends a THEME event from a
 * background coroutine.
 */
package app.lifecycle2

import android.app.Application
import android.content.ComponentCallbacks
import android.content.res.Configuration

import com.elnorel.logging.constants.SystemEventType
import com.elnorel.logging.di.LoggingDependencyManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Logs a "theme" system event whenever the app's night mode changes, in the manner of
 * OrientationMonitor.
 */
class ThemeTracker(private val app: Application) {
    val systemEventUseCase = lazy {
        // Fetched on the first theme change, so LoggingDependencyManager must be ready by then.
        LoggingDependencyManager.get()?.systemEventUseCase!!
    }

    /**
     * Starting value, so the first change is compared with the mode at creation.
     */
    private var lastTheme = getCurrentTheme(app.resources.configuration)

    private fun getCurrentTheme(configuration: Configuration): String {
        // UI_MODE_NIGHT_YES gives "dark"; NIGHT_NO and undefined modes give "light".
        return when (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> "dark"
            else -> "light"
        }
    }

    init {
        app.registerComponentCallbacks(object : ComponentCallbacks {
            override fun onConfigurationChanged(newConfig: Configuration) {
                val currentTheme = getCurrentTheme(newConfig)
                // Changes such as rotation also arrive here; they leave the theme unchanged and
                // are dropped.
                if (currentTheme != lastTheme) {
                    lastTheme = currentTheme
                    CoroutineScope(Dispatchers.Default).launch {
                        systemEventUseCase.value.execute(SystemEventType.THEME, currentTheme)
                    }
                }
            }

            override fun onLowMemory() {}
        })
    }
}
