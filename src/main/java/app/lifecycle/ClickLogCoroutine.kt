/*
 * Sends a tap's coordinates, the activity and fragment canonical class names (empty when null) and
 * the latest screenshot name to the click-logging use case.
 */
package app.lifecycle

import android.app.Activity
import androidx.fragment.app.Fragment

internal suspend fun logClick(
    tracker: ScreenshotTracker,
    activity: Activity?,
    fragment: Fragment?,
    touchX: Float,
    touchY: Float
) {
    tracker.clickLogUseCaseLazy.value(
        touchX,
        touchY,
        activity?.javaClass?.canonicalName ?: "",
        fragment?.javaClass?.canonicalName ?: "",
        ScreenshotTracker.lastScreenshotName
    )
}
