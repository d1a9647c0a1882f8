package app.com.brd.ui.sidemenu.settings.motion

import kotlinx.coroutines.delay

/**
 * Waits one second, then runs a test build-out on the fragment with a callback
 * that starts the continuous animation again.
 */
class ContinuousAnimationRunner(private val fragment: MotionSettingFragment) {
    suspend fun run() {
        delay(1000L) // Initial delay
        fragment.runTestBuildOut {
            fragment.runContinuousAnimation()
        }
    }
}
