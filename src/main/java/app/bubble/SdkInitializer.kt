/*
 * Constructing SdkInitializer starts the SDK, and all of that work happens in its init block. The
 * block takes the prefs helper from the dependency manager and sets up logging, activity and
 * screenshot tracking, crash handling, force-update, review prompting and floating views. It
 * launches the session log on a background coroutine and records host app data. It then starts the
 * handshake at once if the network is up, or otherwise from a network watcher callback. The
 * companion's loadSurveyFeedback sets the global APIHelper survey and rating flags from a use-case
 * result. Both dependency managers must be set before construction, because every lookup here uses
 * `!!`.
 */
package app.bubble

import android.app.Application
import android.util.Log
import app.crash.CrashHandler
import app.lifecycle.ActivityTracker
import app.lifecycle.ForceUpdateLifecycle
import app.lifecycle.ReviewPrompter
import app.lifecycle.ScreenshotTracker
import app.lifecycle2.NetworkLossWatcher
import com.elnorel.cache.PrefsHelper
import com.elnorel.di.bugreportingouterdi.BugreportDependencyManager
import com.elnorel.di.factory.DependencyManager
import com.elnorel.fusioninspect.ui.component.FloatingViewsManager
import com.elnorel.logging.utils.FusionLogcatLogger
import com.elnorel.network.utils.APIHelper
import com.elnorel.network.utils.Resource
import com.elnorel.network.utils.defaultEncryption
import com.elnorel.shared.data.model.FusionChannel
import com.elnorel.shared.extensions.fiIsAvailableNetwork
import com.elnorel.shared.extensions.fiOrDefault
import com.elnorel.shared.utils.HostAppData
import com.elnorel.utility.FusionUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SdkInitializer(internal val application: Application, private val clientId: String, private val clientSecret : String, private val packageName: String, private val channel: FusionChannel){

    /**
     * Built on first call to getScope and reused, so every handshake coroutine runs in this one IO
     * scope.
     */
    private val ioScope by lazy { CoroutineScope(Dispatchers.IO) }

    internal var floatingViewsManager : FloatingViewsManager

    /**
     * Read on first access from BugreportDependencyManager, which must already hold a manager or
     * the `!!` throws.
     */
    internal val hostAppSharedData by lazy {
        BugreportDependencyManager.dependencyManager!!.getHostAppSharedData()
    }

    private val sessionLogUseCase by lazy {
        DependencyManager.dependencyManager!!.getSessionLogUseCase()
    }

    private val ratingEngineFeedbackUseCase by lazy {
        DependencyManager.dependencyManager!!.getRatingEngineFeedbackUseCase()
    }

    private val surveyFeedbackUseCase by lazy {
        DependencyManager.dependencyManager!!.getSurveyFeedbackUseCase()
    }

    private val authHelper by lazy {
        DependencyManager.dependencyManager!!.getAuthHelper()
    }

    internal val prefsHelper: PrefsHelper

    companion object {
        /**
         * The instance is not kept, since init does all the work; it uses the app's own package
         * name and the BOT channel.
         */
        fun start(application: Application, clientId: String, clientSecret: String) {
            SdkInitializer(application,  clientId, clientSecret, application.packageName, FusionChannel.BOT)
        }

        /**
         * Invalid turns both engines off, Valid sets both from the single status flag and stores
         * the data, and any other result leaves all three APIHelper values as they were.
         */
        suspend fun loadSurveyFeedback(sdk : SdkInitializer) {
            val response = sdk.surveyFeedbackUseCase()
            when(response){
                is Resource.Invalid -> {
                    APIHelper.ratingEngineEnabled = false
                    APIHelper.surveyEngineEnabled = false

                    // Sign-in is cleared only when the error model reports unauthorized access.
                    if (response.errorModel?.isUnauthorizedAccess().fiOrDefault()) sdk.authHelper.clearSignIn()
                }
                is Resource.Valid -> {
                    APIHelper.ratingEngineEnabled = response.data.status
                    APIHelper.surveyEngineEnabled = response.data.status
                    APIHelper.surveyFeedback = response.data
                }
                else -> {}
            }
        }
    }

    init {
        // Assigned first because the val must be set in init, and performHandshake at the end of
        // init reads it.
        prefsHelper = DependencyManager.dependencyManager!!.getPrefsHelper()

        FusionLogcatLogger.init(application)

        ActivityTracker.register(application)
        ScreenshotTracker.initializer.init(application)

        // Runs in its own Default-dispatcher scope rather than ioScope, and init does not wait for
        // it.
        CoroutineScope(Dispatchers.Default).launch {
            sessionLogUseCase.execute()
        }

        initHostAppData()

        CrashHandler.install(application)
        ForceUpdateLifecycle.register(application)
        ReviewPrompter.factory.init(application)
        // The var has no initializer, so this assignment in init is what gives it a value.
        floatingViewsManager = FloatingViewsManager.create(application)



        // With no network, the watcher callback retries only while APIHelper.token is null or
        // blank, so later callbacks after a token exists start no new handshake.
        if (application.fiIsAvailableNetwork()) performHandshake() else{
            NetworkLossWatcher.init(application){
                if (APIHelper.token.isNullOrBlank()) performHandshake()
            }
        }
    }

    internal fun getScope() = ioScope
    private fun performHandshake() {
        // Logs at error level, and only in dev builds.
        if (FusionUtils.isDevBuildSDK()) Log.e(SdkInitializer::class.simpleName ?: "TAG", "Handshake")

        // The key is VERSION_NAME_CODE passed through defaultEncryption; a true value skips the
        // handshake entirely.
        val isRenounced = prefsHelper.getBoolean(HostAppData.VERSION_NAME_CODE.defaultEncryption())
        if (FusionUtils.isDevBuildSDK()) Log.e(SdkInitializer::class.simpleName ?: "TAG", "Is renounced => $isRenounced")
        if (!isRenounced) getScope().launch {
            // HandShakeCoroutine is invoked with the launching coroutine's own scope as its
            // argument.
            HandShakeCoroutine(clientId, clientSecret, packageName, this@SdkInitializer, channel)(this)
        }
    }

    private fun initHostAppData(){
        HostAppData.init(application, "v2.1.2.44")
    }
}
