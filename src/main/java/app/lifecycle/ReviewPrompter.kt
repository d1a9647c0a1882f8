/*
 * Registers for activity lifecycle callbacks, remembers the most recently resumed activity and
 * uses it to request and launch the in-app review flow. requestReview asks a ReviewManager for
 * review info. On success, the completion callback launches the flow on the current activity; on
 * failure, it only logs, and only in dev builds. Any activity being destroyed dismisses the rating
 * dialog. An activity must resume before requestReview or isPlayServicesAvailable is called, since
 * both read the lateinit currentActivity.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.util.Log
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.elnorel.di.factory.DependencyManager
import com.elnorel.utility.FusionUtils
import com.elnorel.v2.presentation.ratingengine.RatingFragment

class ReviewPrompter(application: Application) : ActivityCallbacksBase() {
    /**
     * Updated on every resume. Reading it before any activity has resumed throws, because it is
     * lateinit.
     */
    internal lateinit var currentActivity: Activity

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    companion object {
        /**
         * Null until factory.init runs.
         */
        var sharedInstance: ReviewPrompter? = null
        val factory = ReviewPrompterFactory()
        /**
         * Requires currentActivity to be set already.
         */
        fun isPlayServicesAvailable(reviewPrompter: ReviewPrompter): Boolean {
            return GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(reviewPrompter.currentActivity) == ConnectionResult.SUCCESS
        }

        fun onReviewFlowComplete(
            reviewPrompter: ReviewPrompter,
            manager: ReviewManager,
            request: Task<ReviewInfo>
        ) {

            var tag = "TAG"

            if (request.isSuccessful) {
                if (FusionUtils.isDevBuildSDK())
                    Log.e(
                        ReviewPrompter::class.simpleName ?: tag,
                        "Request review flow completed"
                    )
                val reviewInfo = request.result

                // Uses whichever activity resumed last when the request completed, which may
                // differ from the one current when requestReview ran.
                manager.launchReviewFlow(reviewPrompter.currentActivity, reviewInfo)
                    .addOnCompleteListener { task -> onReviewLaunchComplete(reviewPrompter, task) }

            } else {

                // Failures that are not a ReviewException have no error code and log it as null.
                val errorCode = (request.exception as? ReviewException)?.errorCode
                if (FusionUtils.isDevBuildSDK())
                    Log.e(
                        ReviewPrompter::class.simpleName ?: tag,
                        "Request review flow error : " + errorCode
                    )
            }
        }

        private fun onReviewLaunchComplete(reviewPrompter: ReviewPrompter, task: Task<Void?>) {
            var tag = "TAG"
            if (FusionUtils.isDevBuildSDK())
                Log.e(ReviewPrompter::class.simpleName ?: tag, "Review flow completed")
        }

        /**
         * Resolved on first access. It throws if DependencyManager.dependencyManager is still null
         * at that moment.
         */
        val RATING_ENGINE_SUBMIT_USE_CASE by lazy { DependencyManager.dependencyManager!!.getRatingEngineSubmitUseCase() }
    }

    /**
     * Fires for every destroyed activity, not only the one that showed the rating dialog.
     */
    override fun onActivityDestroyed(activity: Activity) {
        RatingFragment.dismissDialog()
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    /**
     * Ask play store review
     */
    fun requestReview() {

        val tag = "TAG"

        val manager = ReviewManagerFactory.create(currentActivity)
        val request: Task<ReviewInfo> = manager.requestReviewFlow()
        if (FusionUtils.isDevBuildSDK())
            Log.e(ReviewPrompter::class.simpleName ?: tag, "Trying to show play rating dialog")
        // The request completes asynchronously; onReviewFlowComplete then either launches the flow
        // or logs the error code.
        request.addOnCompleteListener { task -> onReviewFlowComplete(this, manager, task) }

    }

    class ReviewPrompterFactory {
        fun init(application: Application) {
            // Each call builds a new instance that registers its own callbacks. Earlier instances
            // stay registered with the application.
            sharedInstance = ReviewPrompter(application)
        }
    }

}
