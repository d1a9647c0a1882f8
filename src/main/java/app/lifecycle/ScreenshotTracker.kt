/*
 * Logs screen navigation when a fragment attaches and navigation capture is on. Each attach posts
 * a runnable on the activity's root view, debounced so only the latest survives. The runnable
 * starts an IO coroutine that may capture a blurred screenshot and then logs the activity name,
 * fragment name and screenshot file name. A mutex serializes these jobs so the per-job screenshot
 * name is not overwritten mid-job. lastScreenshotName in the companion is shared with click
 * logging: it is cleared on each attach and set after each capture.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import com.github.mmin18.widget.BlurUtils
import com.elnorel.cache.generateScreenshotFile
import com.elnorel.logging.di.LoggingDependencyManager
import com.elnorel.logging.session.LoggingSession
import com.elnorel.shared.extensions.fiSaveToFile
import com.elnorel.utility.ScreenShotUtility
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ScreenshotTracker(application: Application) : TapTrackingLifecycle() {

    init {
        application.registerActivityLifecycleCallbacks(this)
    }


    /**
     * Resolved on first use. It throws if the logging dependency manager or its use case is null.
     */
    private val screenLogUseCaseLazy =
        lazy { LoggingDependencyManager.get()?.screenLogUseCase!! }

    internal val clickLogUseCaseLazy =
        lazy { LoggingDependencyManager.get()?.clickLogUseCase!! }


    /**
     * Runs on the IO dispatcher and is not cancelled by any lifecycle event.
     */
    internal val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Kept so a newer attach can remove a runnable that has not yet run.
     */
    private var pendingNavigation: Runnable? = null

    private val screenshotMutex = Mutex()

    /**
     * Holds one job's result and is reset at the start of each locked job. It falls back to an
     * empty string in the log when no capture happened.
     */
    private var capturedScreenshotName: String? = null

    override fun onFragmentAttached(activity: Activity?, fragment: Fragment?) {

        if (LoggingSession.captureNavigationEvents) {

            // Cleared before the null-activity check, so a null activity still clears the name
            // used by click logs.
            lastScreenshotName = null

            if (activity == null) return

            val decorView = activity.window.decorView.rootView

            // Example: attaches at 0 ms and 60 ms. The first runnable is removed, and only the
            // second runs, at 160 ms.
            pendingNavigation?.let {
                decorView.removeCallbacks(it)
            }

            // Debounce: only the last navigation within 100 ms gets logged
            pendingNavigation = Runnable {
                scope.launch {
                    // Without the lock, a concurrent job could reset capturedScreenshotName
                    // between this job's capture and its log call.
                    screenshotMutex.withLock {
                        capturedScreenshotName = null
                        if (LoggingSession.captureScreenShots) captureScreenshot(activity)

                        screenLogUseCaseLazy.value(
                            activity.javaClass.canonicalName ?: "",
                            fragment?.javaClass?.canonicalName ?: "",
                            capturedScreenshotName ?: ""
                        )
                    }

                }
            }.also {
                decorView.postDelayed(it, 100)
            }

        }
    }

    private suspend fun captureScreenshot(activity: Activity) {
        if (!LoggingSession.captureScreenShots) return


        val view = activity.window.decorView.rootView

        // With no bitmap, both names stay null and the screen log gets an empty screenshot name.
        val bitmap = ScreenShotUtility.getBitmapFromView(view, activity) ?: return

        val file = activity.generateScreenshotFile(LoggingSession.currentSessionId)

        val blurredBitmap = BlurUtils.blurBitmap(
            activity,
            bitmap,
            25f
        )

        blurredBitmap.fiSaveToFile(file)

        // The shared name feeds click logs; the per-job name feeds this job's screen log.
        lastScreenshotName = file.name
        capturedScreenshotName = file.name

    }

    class Initializer {
        fun init(application: Application) {
            // Each call creates another instance with its own callback registration and replaces
            // sharedInstance.
            sharedInstance = ScreenshotTracker(application)
        }
    }

    companion object {
        val initializer = Initializer()
        var sharedInstance: ScreenshotTracker? = null
        var lastScreenshotName: String? = null
    }
}
