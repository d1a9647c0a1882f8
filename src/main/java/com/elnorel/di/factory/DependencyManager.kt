/*
 * Holds one process-wide set of dependency containers built from the Application and assembles use
 * cases from them on request. The companion's initialize creates the single instance the first
 * time it is called. Until then dependencyManager is null, and later calls keep the first instance
 * and ignore their argument. The network, repository, preferences/auth and Room containers are
 * created once when the instance is built. Each public getter then asks the use-case container for
 * a use case, passing it repositories fetched through the API service, the shared Room repository
 * and the helpers from otherContainer.
 */
package com.elnorel.di.factory

import android.app.Application

import com.elnorel.cache.PrefsHelper
import com.elnorel.di.modules.OtherContainer
import com.elnorel.di.modules.UseCaseContainer
import com.elnorel.di.modules.bugreport.BugReportRepositoryModule
import com.elnorel.logging.di.RoomContainer
import com.elnorel.logging.domain.usecase.CrashLogUseCase
import com.elnorel.logging.domain.usecase.SessionLogUseCase
import com.elnorel.logging.domain.usecase.SubmitCrashUseCase
import com.elnorel.network.NetworkContainer
import com.elnorel.network.api.FusionInspectApiService
import com.elnorel.shared.session.AuthHelper
import com.elnorel.v2.domain.usecase.RatingEngineFeedbackUseCase
import com.elnorel.v2.domain.usecase.RatingEngineSubmitUseCase
import com.elnorel.v2.domain.usecase.SurveyFeedbackUseCase

class DependencyManager private constructor(private val application: Application) {
    // Create instances of dependencies
    private val networkContainer = NetworkContainer()
    /**
     * This is a getter, not a stored value. Each access reads networkContainer again, so every
     * repository below receives whatever that container exposes at the moment of the call.
     */
    private val apiService: FusionInspectApiService
        get() = networkContainer.fusionInspectApiService

    // Use cases
    private val useCaseContainer = UseCaseContainer()

    // Other repos
    private val bugRepositoryContainer = BugReportRepositoryModule()

    // Other
    private val otherContainer = OtherContainer(application)

    // room container
    private val roomContainer = RoomContainer(application)

    fun getSessionLogUseCase(): SessionLogUseCase =
        useCaseContainer.getSessionLogUseCase(application, roomContainer.roomRepo)

    fun getCrashLogUseCase(): CrashLogUseCase =
        useCaseContainer.getCrashLogUseCase(application, roomContainer.roomRepo)

    /**
     * Each call builds its three helper use cases inline. All of them, and the crash use case
     * itself, receive the same roomContainer.roomRepo. The crash-report and crash-repro
     * repositories both come from the API service.
     */
    fun getSubmitCrashUseCase(): SubmitCrashUseCase =
        useCaseContainer.getSubmitCrashUseCase(
            application, roomContainer.roomRepo,
            bugRepositoryContainer.getCrashReportRepoModule(apiService),
            useCaseContainer.getDeleteSessionUseCase(application, roomContainer.roomRepo),
            useCaseContainer.getSubmitCrashReproStepsUseCase(
                application,
                bugRepositoryContainer.getCrashReproRepo(apiService)
            ),
            useCaseContainer.getDeleteAllSessionsExceptCurrentUseCase(
                application,
                roomContainer.roomRepo
            )
        )

    /**
     * Returns the same otherContainer property that the rating and survey getters pass into their
     * use cases.
     */
    fun getPrefsHelper(): PrefsHelper =
        otherContainer.prefsHelper

    fun getAuthHelper(): AuthHelper =
        otherContainer.authHelper

    fun getRatingEngineFeedbackUseCase(): RatingEngineFeedbackUseCase =
        useCaseContainer.getRatingEngineFeedbackUseCase(
            otherContainer.prefsHelper,
            bugRepositoryContainer.getRatingEngineFeedbackModule(apiService)
        )

    fun getSurveyFeedbackUseCase(): SurveyFeedbackUseCase =
        useCaseContainer.getSurveyFeedbackUseCase(
            otherContainer.prefsHelper,
            bugRepositoryContainer.getSurveyRepo(apiService)
        )

    fun getRatingEngineSubmitUseCase(): RatingEngineSubmitUseCase =
        useCaseContainer.getRatingEngineSubmitUseCase(
            otherContainer.prefsHelper, otherContainer.authHelper,
            bugRepositoryContainer.getRatingEngineSubmitModule(apiService)
        )

    companion object {
        // This is public and writable, so callers reach the instance through it. It stays null
        // until initialize runs, so initialize must be called before any getter is used through
        // it.
        var dependencyManager: DependencyManager? = null

        fun initialize(application: Application) {
            // Only the first call builds an instance. A later call with another Application keeps
            // the first one.
            if (dependencyManager == null) {
                dependencyManager = DependencyManager(application)
            }
        }
    }
}
