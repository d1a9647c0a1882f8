/*
 * Builds every bug-reporting use case and hands them, with the shared helpers, to
 * BugReportDependencyManager in one init call at construction time. For each use case, a
 * repository is built from the shared API service and wrapped by the matching UseCaseContainer
 * factory. Afterwards the view model is read back from BugReportDependencyManager's static
 * instance. Construction therefore has to finish before getBaseBugReportViewModel is useful.
 */
package com.elnorel.di.bugreportingouterdi

import android.app.Application
import com.elnorel.di.BugReportDependencyManager
import com.elnorel.logging.di.RoomContainer
import com.elnorel.network.NetworkContainer
import com.elnorel.network.api.FusionInspectApiService
import com.elnorel.shared.viewmodels.BaseBugReportViewModel

/**
 * Only networkContainer is kept as a property, because getApiService reads it. The other
 * parameters are used just inside init and are not stored.
 */
class BugReportViewModelModule(application: Application,
                               roomContainer: RoomContainer,
                               otherContainer:OtherContainer,
                               useCaseContainer:UseCaseContainer,
                               bugReportRepositoryModule: BugReportRepositoryModule,
                               private val networkContainer:NetworkContainer
) {

    /**
     * Runs after the networkContainer property is assigned from the constructor parameter, so
     * getApiService can be called here. The same prefsHelper and authHelper objects are passed to
     * several use cases, so they all share that state.
     */
    init {
        BugReportDependencyManager.init(
            application = application,
            prefsHelper = otherContainer.prefsHelper,
            authHelper = otherContainer.authHelper,
            commentsUseCase = useCaseContainer.getCommentsUseCase(bugReportRepositoryModule.getCommentsRepoModule(getApiService())),
            postCommentUseCase = useCaseContainer.getPostCommentUseCase(bugReportRepositoryModule.getPostCommentRepoModule(getApiService())),
            deleteCommentUseCase = useCaseContainer.getDeleteCommentUseCase(bugReportRepositoryModule.getDeleteCommentRepoModule(getApiService())),
            ratingEngineSubmitUseCase = useCaseContainer.getRatingEngineSubmitUseCase(prefsHelper = otherContainer.prefsHelper, authHelper = otherContainer.authHelper, ratingEngineSubmitRepo = bugReportRepositoryModule.getRatingEngineSubmitModule(getApiService())),
            bugDetailsUseCase = useCaseContainer.getBugDetailsUseCase(bugReportRepositoryModule.getBugDetailsRepoModule(getApiService())),
            myBugsUseCase = useCaseContainer.getMyBugsUseCase(bugReportRepositoryModule.getMyBugsRepoModule(getApiService())),
            myBugsSearchUseCase = useCaseContainer.getMyBugsSearchUseCase(bugReportRepositoryModule.getMyBugsSearchRepoModule(getApiService())),
            loadPartialsUseCase = useCaseContainer.getLoadPartialsUseCase(bugReportRepositoryModule.getBugReportRepoModule(getApiService())),
            signInUseCase = useCaseContainer.getSignInUseCase(bugReportRepositoryModule.getSignInRepoModule(getApiService())),
            submitBugReportUseCase = useCaseContainer.getSubmitBugReportUseCase(application, roomContainer.roomRepo, otherContainer.authHelper, bugReportRepositoryModule.getBugReportRepoModule(getApiService())),
            submitBugReproStepsUseCase = useCaseContainer.getSubmitBugReproStepsUseCase(application, roomContainer.roomRepo, bugReportRepositoryModule.getSubmitBugReproRepo(getApiService())),
            sharedRepository = bugReportRepositoryModule.getSharedReportRepositoryModule(getApiService()),
            dateFormatUseCase = otherContainer.dateFormatUseCase,
            surveyFeedbackSubmitUseCase = useCaseContainer.getSurveyFeedbackSubmitUseCase(application, otherContainer.prefsHelper, otherContainer.authHelper, bugReportRepositoryModule.getSurveyFeedbackSubmitRepo(getApiService()))
        )

    }

    /**
     * Reads the service from the container on each call instead of caching it in this class.
     */
    private fun getApiService():FusionInspectApiService{
        return networkContainer.fusionInspectApiService
    }
    /**
     * Depends on the init block above having populated BugReportDependencyManager's
     * bugReportDependencyManager instance.
     */
    fun getBaseBugReportViewModel(): BaseBugReportViewModel {
        return BugReportDependencyManager.bugReportDependencyManager.getBaseBugReportViewModel()
    }
}
