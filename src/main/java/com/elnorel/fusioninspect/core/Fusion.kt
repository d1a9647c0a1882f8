/*
 * Sets up the SDK's dependency containers and starts it when a Fusion is built through its
 * Builder, and gives static entry points on the companion. The rating prompt checks APIHelper's
 * configured and enabled flags before it shows RatingEngineManager on the prompter's current
 * activity. The waitTime property reads APIHelper.loginWaitTimeMs and passes it through
 * resolveLoginWaitTime. Construction runs three initializers in a fixed order, all given the
 * builder's application.
 */
package com.elnorel.fusioninspect.core

import android.app.Application
import android.content.pm.PackageManager
import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.bubble.SdkInitializer
import app.lifecycle.ReviewPrompter
import app.lifecycle.StoreLauncher
import com.elnorel.di.bugreportingouterdi.BugreportDependencyManager
import com.elnorel.di.factory.DependencyManager
import com.elnorel.fusioninspect.model.RatingPayload
import com.elnorel.logging.utils.FusionLogcatLogger
import com.elnorel.network.utils.APIHelper
import com.elnorel.shared.data.model.RequiresVersionUpdate
import com.elnorel.utility.FusionUtils
import com.elnorel.v2.presentation.survey.RatingEngineManager

/**
 * The constructor is private, so an instance can only come from Builder.build(); the secret and
 * token are passed next to the builder instead of being read from it.
 */
class Fusion @Throws(PackageManager.NameNotFoundException::class) private constructor(builder: Builder, clientSecret: String, projectToken: String) {

    class Builder(hostApplication: Application, private val clientSecret: String,
                  private val projectToken: String) {

        /**
         * Callers outside the Builder can read this value but not replace it; Fusion's init reads
         * it.
         */
        var hostApplication: Application = hostApplication
            private set

        @Throws(PackageManager.NameNotFoundException::class)
        fun build(): Fusion {
            return Fusion(this, clientSecret, projectToken)
        }
    }

    /**
     * Runs DependencyManager, then BugreportDependencyManager, then SdkInitializer; only
     * SdkInitializer receives the secret and token.
     */
    init {
        DependencyManager.initialize(builder.hostApplication)
        BugreportDependencyManager.initialize(builder.hostApplication)
        SdkInitializer.start(builder.hostApplication, clientSecret, projectToken)
    }

    companion object {
        private var requiresVersionData: RequiresVersionUpdate? = null
        private var callback: ((RequiresVersionUpdate) -> Unit)? = null

        /**
         * Shows the rating popup to the user.
         *
         * @throws RatingEngineError if neither the rating engine nor survey feedback is configured.
         */
        @JvmStatic
        @Throws(RatingEngineError::class)
        fun showRatingPopUp() {
            val ratingPrompterFactory = ReviewPrompter.factory

            // It throws only when both are unconfigured, so having either the rating engine or
            // survey feedback configured is enough to go on.
            if (!APIHelper.ratingEngineConfigured && !APIHelper.surveyFeedbackConfigured) throw RatingEngineError()
            if (FusionUtils.isDevBuildSDK()) Log.e(ratingPrompterFactory::class.simpleName ?: "TAG", "Rating engine is already configured")

            // When neither engine is enabled, the method only logs and returns without showing
            // anything.
            if (!APIHelper.ratingEngineEnabled && !APIHelper.surveyEngineEnabled) {
                Log.e(ratingPrompterFactory::class.simpleName ?: "TAG", "Rating already submitted")
            } else {
                // The popup is shown only when surveyFeedback is non-null; otherwise a log line
                // appears, and only in dev builds.
                if (APIHelper.surveyFeedback != null) {
                    if (FusionUtils.isDevBuildSDK()) Log.e(ratingPrompterFactory::class.simpleName ?: "TAG", "Rating engine is already enabled")
                    // The !! throws if no shared prompter exists, and the cast throws if the
                    // current activity is not a FragmentActivity.
                    val prompter = ReviewPrompter.sharedInstance!!
                    val currentActivity = prompter.currentActivity as FragmentActivity
                    RatingEngineManager.show(currentActivity, StoreLauncher(prompter))
                } else {
                    if (FusionUtils.isDevBuildSDK()) Log.e(ratingPrompterFactory::class.simpleName ?: "TAG", "Survey feedback data not available")
                }
            }
        }

        /**
         * Returns the login wait time, or null when it is missing or blank.
         */
        fun resolveLoginWaitTime(waitTime: String?): String? {
            // Examples: null or "  " gives null, "0" gives "0", and "1500" gives "1500"; every
            // branch logs at error level.
            return when {
                waitTime.isNullOrBlank() -> {
                    Log.e(Companion::class.simpleName ?: "TAG", "Fusion SDK: Login wait time not available ")
                    null
                }

                waitTime == "0" -> {
                    Log.e(Companion::class.simpleName ?: "TAG", "Fusion SDK: Login wait time received as 0")
                    "0"
                }

                else -> {
                    Log.e(Companion::class.simpleName ?: "TAG", "Fusion SDK: Login wait time = $waitTime")
                    waitTime
                }
            }
        }

        @JvmStatic
        fun log(message: Any?) {
            FusionLogcatLogger.log(message)
        }

        /**
         * The value is computed again on each read, so it follows APIHelper's current value and
         * logs every time it is accessed.
         */
        @JvmStatic
        val waitTime: String?
            get() = resolveLoginWaitTime(APIHelper.loginWaitTimeMs)
    }
    private fun registerOuterWorldListeners() {
        // The version-update listener is built here but not subscribed to any event source.
        val onVersionUpdate: (RequiresVersionUpdate) -> Unit = {
            requiresVersionData = it
            callback?.invoke(requiresVersionData!!)
        }
    }

    /**
     * experienceScore defaults to null, so implementers may be called with only rating and
     * healthScore.
     */
    interface OnRatingSubmitted {
        fun onSuccess(
            rating: Int,
            healthScore: Int,
            experienceScore: RatingPayload? = null
        )
    }

}
