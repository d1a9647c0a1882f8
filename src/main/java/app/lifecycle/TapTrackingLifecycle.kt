/*
 * Tracks the resumed activity and the fragment whose view was created last, reports them to
 * subclasses through onFragmentAttached, and wraps the activity's window callback so taps can be
 * logged. Fragment callbacks are registered before creation, re-registered on each resume and
 * removed on pause. The current activity and fragment live in companion fields shared by every
 * instance. Each tap reads those fields when it happens and, while LoggingSession.captureTaps is
 * set, launches logClick in the tracker's scope.
 */
package app.lifecycle

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.elnorel.logging.session.LoggingSession
import com.elnorel.shared.utils.ActivityUtil
import touch.TapDetectingCallback
import kotlinx.coroutines.launch

abstract class TapTrackingLifecycle : ActivityCallbacksBase() {

    /**
     * Either argument may be null, for example on a resume before any fragment view exists.
     */
    abstract fun onFragmentAttached(activity: Activity?, fragment: Fragment?)

    companion object {
        internal var currentFragment: Fragment? = null
        internal var currentActivity: Activity? = null
    }

    /**
     * Registered with recursive set to true, so child fragments also update currentFragment.
     */
    private val fragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
            super.onFragmentViewCreated(fm, f, v, savedInstanceState)
            currentFragment = f
            onFragmentAttached(currentActivity, f)
        }

        override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
            super.onFragmentViewDestroyed(fm, f)
            // The identity check keeps a newer fragment from being cleared when an older one's
            // view is destroyed.
            if (currentFragment === f) currentFragment = null
        }
    }

    /**
     * Registering before onCreate lets fragments created during activity creation be seen.
     */
    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        super.onActivityPreCreated(activity, savedInstanceState)
        if (activity is FragmentActivity) {
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, true)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // Activities for which ActivityUtil.isSDKActivity is true are skipped, so currentActivity
        // keeps the previous value.
        if (ActivityUtil.isSDKActivity(activity)) return
        currentActivity = activity
        if (activity is FragmentActivity) {
            // Unregistering first stops the same callbacks object from being added twice when
            // pre-create already registered it.
            activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallbacks)
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, true)
        }
        onFragmentAttached(currentActivity, currentFragment)
        val originalWindowCallback = activity.window.callback
        // The type check stops the callback from being wrapped again on every resume of the same
        // activity.
        if (originalWindowCallback !is TapDetectingCallback) {
            activity.window.callback = TapDetectingCallback(activity, originalWindowCallback) { x: Float, y: Float ->
                val tappedActivity = currentActivity
                // The activity and fragment are read when the tap occurs, not when the callback is
                // built.
                val tappedFragment = currentFragment
                val tapLogger = this as ScreenshotTracker
                if (LoggingSession.captureTaps) {
                    tapLogger.scope.launch {
                        logClick(tapLogger, tappedActivity, tappedFragment, x, y)
                    }
                }
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (ActivityUtil.isSDKActivity(activity)) return
        // After a pause currentActivity stays null until the next resume, while currentFragment is
        // kept.
        currentActivity = null
        if (activity is FragmentActivity) {
            activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallbacks)
        }
    }

}
