/*
 * Sends the current activity's and fragment's class names, as tracked by TapTrackingLifecycle,
 * together with the last screenshot name to the manager's source-screen use case.
 */
package floating

import app.lifecycle.ScreenshotTracker
import app.lifecycle.TapTrackingLifecycle
import com.elnorel.fusioninspect.ui.component.FloatingViewsManager

class SourceScreenLogger(private val manager: FloatingViewsManager) {

    suspend fun record() {
        val activity = TapTrackingLifecycle.currentActivity
        val fragment = TapTrackingLifecycle.currentFragment
        val screenshot = ScreenshotTracker.lastScreenshotName
        // Any missing value becomes an empty string, as does the name of an anonymous or local
        // class, whose canonicalName is null.
        manager.sourceScreenLogUseCase(
            activity?.javaClass?.canonicalName ?: "",
            fragment?.javaClass?.canonicalName ?: "",
            screenshot ?: ""
        )
    }
}
