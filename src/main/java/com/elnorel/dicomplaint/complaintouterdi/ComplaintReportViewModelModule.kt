/*
 * Wires the complaint feature at construction time. It creates the repository, use case, helper
 * and Room containers, then builds every use case from a repository made on a freshly obtained api
 * service. All of these and the helpers go to ComplaintReportDependencyManager.init in one call.
 * The containers are created in declaration order before the init block runs, so they must stay
 * declared above it.
 */
package com.elnorel.dicomplaint.complaintouterdi

import android.app.Application

import com.elnorel.dicomplaint.ComplaintReportDependencyManager
import com.elnorel.logging.di.RoomContainer
import com.elnorel.network.NetworkContainer
import com.elnorel.network.api.FusionInspectApiService

class ComplaintReportViewModelModule(application: Application) {

    private val repositoryContainer = ComplaintReportRepositoryModule()
    private val useCaseContainer = UseCaseContainer()
    private val otherContainer = OtherContainer(application)
    /**
     * Supplies the Room repository for the two submission use cases. It is a separate
     * RoomContainer from the one LoggingDependencyModule creates.
     */
    private val roomContainer = RoomContainer(application)

        init {
        // The argument order must match the manager's init parameters. Several use cases take
        // their helpers from the one otherContainer, so they share a single AuthHelper and
        // PrefsHelper.
        ComplaintReportDependencyManager.init(
            application,
            otherContainer.prefsHelper,
            otherContainer.authHelper,
            useCaseContainer.getCommentsUseCase(repositoryContainer.getCommentsRepoModule(getApiService())),
            useCaseContainer.getPostCommentUseCase(repositoryContainer.getPostCommentRepoModule(getApiService())),
            useCaseContainer.getDeleteCommentUseCase(repositoryContainer.getDeleteCommentRepoModule(getApiService())),
            useCaseContainer.getRatingEngineSubmitUseCase(otherContainer.prefsHelper,otherContainer.authHelper,repositoryContainer.getRatingEngineSubmitModule(getApiService())),
            useCaseContainer.getComplaintDetailsUseCase(repositoryContainer.getComplaintDetailsRepoModule(getApiService())),
            useCaseContainer.getMyComplaintsUseCase(repositoryContainer.getMyComplaintsRepoModule(getApiService())),
            useCaseContainer.getMyComplaintsSearchUseCase(repositoryContainer.getMyComplaintsSearchRepoModule(getApiService())),
            useCaseContainer.getLoadPartialsUseCase(repositoryContainer.getComplaintReportRepoModule(getApiService())),
            useCaseContainer.getSignInUseCase(repositoryContainer.getSignInRepoModule(getApiService())),
            useCaseContainer.getSubmitComplaintReportUseCase(application,roomContainer.roomRepo,otherContainer.authHelper,repositoryContainer.getComplaintReportRepoModule(getApiService())),
            useCaseContainer.getSubmitComplaintReproStepsUseCase(application,roomContainer.roomRepo,repositoryContainer.getSubmitComplaintReproRepo(getApiService())),
            repositoryContainer.getSharedReportRepositoryModule(getApiService()),
            otherContainer.dateFormatUseCase
        )
    }

    /**
     * Constructs a new NetworkContainer on every call, so each repository is built on the service
     * of its own container.
     */
    private fun getApiService() : FusionInspectApiService
    {
        return NetworkContainer().fusionInspectApiService
    }



}
