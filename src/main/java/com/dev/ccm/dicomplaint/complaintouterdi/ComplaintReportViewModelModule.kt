/*
 * Wires the complaint-report graph during construction: it creates the repository, use-case,
 * preferences/session and Room containers, builds both submit use cases from them, and passes
 * everything to ComplaintReportDependencyManager.init. Constructing this class is what fills the
 * manager's global instance, so it must happen before any complaint ViewModel factory is used. The
 * instance keeps no reference to the use cases it built.
 */
package com.dev.ccm.dicomplaint.complaintouterdi

import android.app.Application

import com.dev.ccm.dicomplaint.ComplaintReportDependencyManager
import com.elnorel.logging.di.RoomContainer
import com.elnorel.network.NetworkContainer
import com.elnorel.network.api.FusionInspectApiService

class ComplaintReportViewModelModule(application: Application) {
    private val repositoryContainer = ComplaintReportRepositoryModule()
    private val useCaseContainer = UseCaseContainer()
    private val otherContainer = OtherContainer(
        application
    )
    /**
     * A single RoomContainer is used here, so both use cases get the roomRepo read from the same
     * container.
     */
    private val roomContainer: RoomContainer = RoomContainer(application)

    // Creates a new NetworkContainer on every access
    private val apiService: FusionInspectApiService
        get() = NetworkContainer().fusionInspectApiService

    /**
     * apiService is read twice below, so each repository gets its service from a separate
     * NetworkContainer; the same AuthHelper goes to both the manager and the report use case.
     */
    init {
        ComplaintReportDependencyManager.init(
            application,
            otherContainer.prefsHelper,
            otherContainer.authHelper,
            useCaseContainer.getSubmitComplaintReportUseCase(
                application,
                roomContainer.roomRepo,
                otherContainer.authHelper,
                repositoryContainer.getComplaintReportRepoModule(apiService)
            ),
            useCaseContainer.getSubmitComplaintReproStepsUseCase(
                application,
                roomContainer.roomRepo,
                repositoryContainer.getSubmitComplaintReproRepo(apiService)
            )
        )
    }
}
