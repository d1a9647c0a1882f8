/*
 * Runs the SDK's startup handshake with the backend and, when a non-empty token comes back,
 * configures the rest of the SDK from the response. The class holds the identifiers and the
 * SdkInitializer, and invoke sends them through hostAppSharedData.handShake, then switches to the
 * main thread to apply the result. A renounced response only writes a flag to local preferences.
 * Otherwise the token, session names and feature switches are copied into the shared APIHelper and
 * LoggingSession objects, bug-report hooks are installed, and each trace option turns on a capture
 * mode or registers observers and background work.
 */
package app.bubble

import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.dev.ccm.presentation.ui.activites.MainActivityCCM
import com.elnorel.fusioninspect.traceoptions.FusionAppStateChecker
import com.elnorel.fusioninspect.traceoptions.FusionBatteryChecker
import com.elnorel.fusioninspect.traceoptions.FusionScreenStateChecker
import com.elnorel.fusioninspect.ui.activities.BugReportingActivity
import com.elnorel.fusioninspect.worker.CrashReportWorker
import com.elnorel.logging.di.loggingouterdi.FiLoggerDIManager
import com.elnorel.logging.session.LoggingSession
import com.elnorel.network.utils.APIHelper
import com.elnorel.network.utils.defaultEncryption
import com.elnorel.shared.data.model.FusionChannel
import com.elnorel.shared.utils.HostAppData
import com.elnorel.utility.FusionUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.lifecycle.ScreenshotTracker
import app.lifecycle.TapTrackingLifecycle
import app.lifecycle2.FusionNetworkChecker
import app.lifecycle2.OrientationMonitor
import app.lifecycle2.ThemeTracker

/**
 * Holds the three identifiers and the channel sent to the handshake, while sdk supplies the
 * helpers, coroutine scope and application used when applying the response.
 */
class HandShakeCoroutine(
    private val workspaceId: String,
    private val projectId: String,
    private val applicationId: String,
    private val sdk: SdkInitializer,
    private val channel: FusionChannel,

    ) {


    /**
     * Suspends for the handshake call and the main-thread switch, so it must run inside a
     * coroutine. As an operator it is called like a function on the instance. Nothing is returned:
     * all effects are written into shared singletons and preferences.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Logged at error level even on the normal path. The tag is the simple name of
        // CoroutineScope, with "TAG" used only if no name is available.
        Log.e(CoroutineScope::class.simpleName ?: "TAG", "Initializing Fusion SDK with following credentials")
        Log.e(CoroutineScope::class.simpleName ?: "TAG", "=============================================================================")
        Log.e(CoroutineScope::class.simpleName ?: "TAG","Workspace Id   : $workspaceId")
        Log.e(CoroutineScope::class.simpleName ?: "TAG","Project Id     : $projectId")
        Log.e(CoroutineScope::class.simpleName ?: "TAG","Application Id : $applicationId")
        Log.e(CoroutineScope::class.simpleName ?: "TAG", "=============================================================================")

        // Only the Invalid and Valid subtypes are handled below, so any other result falls through
        // with no log and no setup.
        val resource =

            sdk.hostAppSharedData.handShake(
                workspaceId,
                projectId,
                applicationId,
                channel,

                )

        // On failure the SDK stays unconfigured. If errorModel is null, the message shows "null"
        // as the description.
        if (resource is com.elnorel.network.utils.Resource.Invalid) {
            Log.e(
                CoroutineScope::class.simpleName
                    ?: "TAG","Failed to initialize fusion SDK : ${resource.errorModel?.description}"
            )
        } else if (resource is com.elnorel.network.utils.Resource.Valid) {
            // A Valid response with an empty token is treated like no response, and nothing below
            // runs.
            if (resource.data.token.length> 0) {
                // The token itself is never printed: a masked form is logged, and only in dev
                // builds.
                if (FusionUtils.isDevBuildSDK()) Log.e(
                    CoroutineScope::class.simpleName ?: "TAG",
                    "Got token => ****"
                )


                // The main thread is needed because the code below adds observers to the
                // ProcessLifecycleOwner lifecycle, which requires the main thread, and refreshes
                // floating views.
                withContext(Dispatchers.Main) {

                        // A renounced response skips every remaining step, so no token, feature or
                        // trace setup happens in that case.
                        if (resource.data.isRenounced) {

                    resource.let {
                        // The encrypted version name/code string of the host app becomes the
                        // preference key.
                        val currentTime =
                            HostAppData.VERSION_NAME_CODE.defaultEncryption()

                        // Stores true under that key, marking this app version as renounced in
                        // local storage.
                        sdk.prefsHelper.storeDataInLocal(currentTime, true)

                    }
                } else {





                    Log.e(
                        SdkInitializer::class.simpleName ?: "TAG",

                            "=============================================================================")
                Log.e(
                        SdkInitializer::class.simpleName ?: "TAG","Fusion SDK initialized successfully")
                Log.e(
                        SdkInitializer::class.simpleName ?: "TAG",
                        "Fusion SDK is ${resource.data.state} for App Version : ${HostAppData.VERSION_NAME_CODE}"
                    )
                // These session fields are global state read elsewhere in the SDK. A missing
                // project or workspace name becomes an empty string, and a missing verCustomParams
                // leaves the login wait time as an empty string.
                LoggingSession.isRenounced = resource.data.isRenounced

                LoggingSession.projectName = resource.data.projectName ?: ""
                LoggingSession.workSpaceName = resource.data.workSpaceName ?: ""
                APIHelper.token = resource.data.token
                APIHelper.tokenExt = resource.data.token
                APIHelper.loginWaitTimeMs = resource.data.verCustomParams?.loginWaitTimeMs ?: ""

                    // Runs after the token is stored in APIHelper, so the passport auth call can
                    // use it.
                    sdk.hostAppSharedData.callPassportAuth()

                    // Feature codes are matched exactly, and unknown codes are ignored. The state
                    // value is only logged, while status drives behaviour.
                    for (feature in resource.data.features) {
                    when (feature.featureCode) {
                        "FRATING-ENGINE" -> {
                            Log.e(
                                SdkInitializer::class.simpleName ?: "TAG", "Rating engine feature : ${feature.state}"
                            )

                            APIHelper.ratingEngineConfigured = feature.status

                            if (FusionUtils.isDevBuildSDK()) Log.e(
                                SdkInitializer::class.simpleName ?: "TAG", "Rating engine configured => ${APIHelper.ratingEngineConfigured}"
                            )
                            if (APIHelper.ratingEngineConfigured) {
                                // The survey feedback load runs in the SDK's own scope, so it does
                                // not hold up the rest of this main-thread setup.
                                sdk.getScope().launch {

                                    SdkInitializer.loadSurveyFeedback(sdk)
                                }
                            }
                        }
                        "FFORCE-UPDATE" -> {
                            Log.e(
                                SdkInitializer::class.simpleName ?: "TAG", "Force update feature : ${feature.state}"
                            )
                        }
                        "FSURVEY-ENGINE" -> {
                            Log.e(
                                SdkInitializer::class.simpleName ?: "TAG", "Survey engine feature : ${feature.state}"
                            )

                            APIHelper.surveyFeedbackConfigured = feature.status

                            if (FusionUtils.isDevBuildSDK()) Log.e(
                                SdkInitializer::class.simpleName ?: "TAG", "Survey configured => ${APIHelper.surveyFeedbackConfigured}"
                            )
                            if (APIHelper.surveyFeedbackConfigured) {
                                sdk.getScope().launch {

                                    SdkInitializer.loadSurveyFeedback(sdk)
                                }
                            }
                        }

                        "FBUG-REPORTING" -> {
                            Log.e(
                                SdkInitializer::class.simpleName ?: "TAG", "Bug reporting feature : ${feature.state}"
                            )

                            // The status value shows or hides the floating bug-report views, and
                            // the refresh applies the change at once.
                            sdk.floatingViewsManager.floatingVisible = feature.status
                            sdk.floatingViewsManager.refreshFloatingViews()

                        }
                    }
                }

                Log.e(
                    SdkInitializer::class.simpleName ?: "TAG","=============================================================================")
                // Installs static hooks on the bug-reporting screen. Each hook wraps sdk so the
                // screen can pass annotated screenshots, recordings and list clears back to the
                // floating views.
                BugReportingActivity.presetAnnotation = ScreenshotBubbleSetter(sdk)
                BugReportingActivity.presetFileAttachment = RecordingBubbleSetter(sdk)
                BugReportingActivity.attachmentListClearer = AttachmentListClearer(sdk)

                MainActivityCCM.complaintActivityCallBacks(
                    {
                        // Copies the attachment list passed in by the complaint screen into the
                        // floating views manager.
                        sdk.floatingViewsManager.attachments = it
                    },
                    AttachmentSetter(sdk)
                    ,AttachmentClearer(sdk)
                )


                // traceOptions is a comma list with no trimming. For example, "system,network"
                // gives two matches, but "system, network" leaves " network", which matches no
                // branch and is ignored.
                val captureTypes = resource.data.traceOptions.split(",")
                for (captureType in captureTypes) {
                    when (captureType) {
                        "system" -> {
                            // The "system" option starts the logger and attaches app, battery and
                            // screen state observers. ThemeTracker and OrientationMonitor are
                            // built without keeping a reference.
                            FiLoggerDIManager.fiInit(sdk.application)
                            ProcessLifecycleOwner.get().lifecycle.addObserver(
                                FusionAppStateChecker()
                            )
                            ThemeTracker(sdk.application)
                            ProcessLifecycleOwner.get().lifecycle.addObserver(
                                FusionBatteryChecker(sdk.application)
                            )
                            // Lazily create the shared network checker once
                            if (FusionNetworkChecker.instance == null) {
                                // The outer check skips locking once the instance exists. The
                                // inner check prevents a second instance if another thread created
                                // one while this thread waited for the lock.
                                synchronized(FusionNetworkChecker) {
                                    if (FusionNetworkChecker.instance == null) {
                                        FusionNetworkChecker.instance = FusionNetworkChecker(sdk.application)
                                    }
                                }
                            }
                            ProcessLifecycleOwner.get().lifecycle.addObserver(
                                FusionScreenStateChecker(sdk.application)
                            )
                            OrientationMonitor(sdk.application)
                        }

                        "network-stats" -> {
                            // These flags only switch capture modes on. An option missing from the
                            // list leaves its flag at whatever value it already had.
                            LoggingSession.captureNetworkStats = true


                        }

                        "navigation" -> {
                            LoggingSession.captureNavigationEvents = true
                        }


                        "interactions" -> {
                            LoggingSession.captureTaps = true
                        }

                        "network" -> {
                            LoggingSession.captureNetworkLogs = true
                        }

                        "screenshots" -> {
                            LoggingSession.captureScreenShots = true
                        }

                        "environment" -> {

                        }

                        "crash-log" -> {
                            // Crash reports are sent by a one-off CrashReportWorker, which
                            // WorkManager defers until the device has a connected network.
                            val constraints = Constraints.Builder()
                                .setRequiredNetworkType(NetworkType.CONNECTED)
                                .build()

                            // Create one-time work request
                            val request =
                                OneTimeWorkRequest.Builder(CrashReportWorker::class.java).setConstraints(constraints)
                                    .build()

                            // Enqueue the work request to WorkManager
                            WorkManager.getInstance(sdk.application).enqueue(request);

                            // Look up the work info for the request
                            WorkManager.getInstance(sdk.application).getWorkInfoByIdLiveData(request.id);
                        }
                    }
                }

                // Runs after all options are applied, so the screenshot tracker sees the activity
                // and fragment already on screen. If no shared tracker exists, the ?. call skips
                // it.
                ScreenshotTracker.sharedInstance?.onFragmentAttached(
                    TapTrackingLifecycle.currentActivity,
                    TapTrackingLifecycle.currentFragment
                );


                    }



                }
            }
        }

    }

}
