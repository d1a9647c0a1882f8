/*
 * Shows ForceUpdateDialog on each activity as it resumes and dismisses it when that activity is
 * destroyed, holding the resumed activity only until its destruction.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import com.elnorel.fusioninspect.ui.dialogs.ForceUpdateDialog

class ForceUpdateLifecycle : ActivityCallbacksBase() {

    private var currentActivity: Activity? = null

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
        currentActivity?.let { with(ForceUpdateDialog) { it.show() } }
    }

    override fun onActivityDestroyed(activity: Activity) {
        with(ForceUpdateDialog) { activity.dismissDialog() }
        // The identity check stops a later resumed activity from being cleared when an older one
        // is destroyed.
        if (currentActivity === activity) currentActivity = null
    }

    companion object Installer {
        private var instance: ForceUpdateLifecycle? = null

        fun register(application: Application) {
            // Each call registers a new instance and overwrites instance with it.
            application.registerActivityLifecycleCallbacks(ForceUpdateLifecycle().also { instance = it })
        }
    }
}
