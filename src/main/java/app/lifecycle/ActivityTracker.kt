/*
 * Keeps a process-wide list of live activities by having each instance register itself for the
 * Application's lifecycle callbacks in its init block. Activities accepted by
 * ActivityUtil.isNotSDKActivity join the shared list on create and leave it on destroy, while
 * pause and resume are only logged, and only when FusionUtils.isDevBuildSDK() is true.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import com.elnorel.shared.utils.ActivityUtil
import com.elnorel.utility.FusionUtils

public class ActivityTracker(application: Application) : ActivityCallbacksBase() {
  public companion object Registrar {
    @JvmField
    public val activities: MutableList<Activity> = ArrayList()

    public fun register(application: Application): Unit {
      // The instance is not stored; the Application's callback registration keeps it reachable.
      ActivityTracker(application)
    }
  }

  init {
    application.registerActivityLifecycleCallbacks(this)
  }

  public override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    if (ActivityUtil.isNotSDKActivity(activity)) {
      activities.add(activity)
    }
  }

  public override fun onActivityDestroyed(activity: Activity) {
    if (ActivityUtil.isNotSDKActivity(activity)) {
      activities.remove(activity)
    }
  }

  public override fun onActivityPaused(activity: Activity) {
    val message = "Checking Activity : Paused " + activity.javaClass.name
    if (FusionUtils.isDevBuildSDK()) {
      Log.e(ActivityTracker::class.simpleName ?: "TAG", message)
    }
  }

  public override fun onActivityResumed(activity: Activity) {
    val message = "Checking Activity : Resumed " + activity.javaClass.name
    if (FusionUtils.isDevBuildSDK()) {
      Log.e(ActivityTracker::class.simpleName ?: "TAG", message)
    }
  }
}
