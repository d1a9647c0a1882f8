/*
 * Turns a single FusionInspectApiService into each repository the bug-reporting flow uses. Every
 * method wraps the given service in a new concrete implementation and returns it under its
 * interface or SharedRepository type. Nothing is cached or shared between calls, so two calls with
 * the same service give two distinct repository objects.
 */
package com.elnorel.di.bugreportingouterdi

import com.elnorel.network.api.FusionInspectApiService
import com.elnorel.shared.domain.SharedRepository
import com.elnorel.shared.domain.SharedRepositoryImpl
import com.elnorel.v2.data.repo.BugDetailsRepoImpl
import com.elnorel.v2.data.repo.BugReportRepoImpl
import com.elnorel.v2.data.repo.CommentsRepoImpl
import com.elnorel.v2.data.repo.DeleteCommentRepoImpl
import com.elnorel.v2.data.repo.MyBugsRepoImpl
import com.elnorel.v2.data.repo.MyBugsSearchRepoImpl
import com.elnorel.v2.data.repo.PostCommentRepoImpl
import com.elnorel.v2.data.repo.RatingEngineSubmitRepoImpl
import com.elnorel.v2.data.repo.SignInRepoImpl
import com.elnorel.v2.data.repo.SubmitBugReproRepoImpl
import com.elnorel.v2.data.repo.SurveyFeedbackSubmitRepoImpl
import com.elnorel.v2.domain.repo.IBugDetailsRepo
import com.elnorel.v2.domain.repo.IBugReportRepo
import com.elnorel.v2.domain.repo.ICommentsRepo
import com.elnorel.v2.domain.repo.IDeleteCommentRepo
import com.elnorel.v2.domain.repo.IMyBugsRepo
import com.elnorel.v2.domain.repo.IMyBugsSearchRepo
import com.elnorel.v2.domain.repo.IPostCommentRepo
import com.elnorel.v2.domain.repo.IRatingEngineSubmitRepo
import com.elnorel.v2.domain.repo.ISignInRepo
import com.elnorel.v2.domain.repo.ISubmitBugReproRepo
import com.elnorel.v2.domain.repo.ISurveyFeedbackSubmitRepo

/**
 * Holds no state, so one instance can serve any number of callers and services.
 */
class BugReportRepositoryModule {


    /**
     * Returns a SharedRepository, unlike the other methods, which return I-prefixed repo
     * interfaces.
     */
    fun getSharedReportRepositoryModule(apiService: FusionInspectApiService): SharedRepository {
        return SharedRepositoryImpl(apiService)
    }

    /**
     * BugReportViewModelModule calls this twice, for the partials-loading and the submit use
     * cases. Each of those use cases therefore gets its own BugReportRepoImpl, not a shared one.
     */
    fun getBugReportRepoModule(apiService: FusionInspectApiService): IBugReportRepo {
        return BugReportRepoImpl(apiService)
    }

    /**
     * Wraps the service for submitting reproduction steps, which is a separate repository from bug
     * report submission.
     */
    fun getSubmitBugReproRepo(apiService: FusionInspectApiService): ISubmitBugReproRepo {
        return SubmitBugReproRepoImpl(apiService)
    }

    fun getSignInRepoModule(apiService: FusionInspectApiService): ISignInRepo {
        return SignInRepoImpl(apiService)
    }

    fun getMyBugsRepoModule(apiService: FusionInspectApiService): IMyBugsRepo {
        return MyBugsRepoImpl(apiService)
    }

    /**
     * Consumers see only ISurveyFeedbackSubmitRepo, so swapping the implementation means changing
     * just this return expression.
     */
    fun getSurveyFeedbackSubmitRepo(apiService: FusionInspectApiService): ISurveyFeedbackSubmitRepo {
        return SurveyFeedbackSubmitRepoImpl(apiService)
    }

    fun getRatingEngineSubmitModule(apiService: FusionInspectApiService): IRatingEngineSubmitRepo {
        return RatingEngineSubmitRepoImpl(apiService)
    }

    fun getBugDetailsRepoModule(apiService: FusionInspectApiService): IBugDetailsRepo {
        return BugDetailsRepoImpl(apiService)
    }

    /**
     * The three comment repositories (list, post and delete) are separate types. Each is built
     * independently from the same service.
     */
    fun getCommentsRepoModule(apiService: FusionInspectApiService): ICommentsRepo {
        return CommentsRepoImpl(apiService)
    }

    fun getDeleteCommentRepoModule(apiService: FusionInspectApiService): IDeleteCommentRepo {
        return DeleteCommentRepoImpl(apiService)
    }

    fun getPostCommentRepoModule(apiService: FusionInspectApiService): IPostCommentRepo {
        return PostCommentRepoImpl(apiService)
    }

    /**
     * Search over a user's bugs gets its own repository, separate from the plain list returned by
     * getMyBugsRepoModule.
     */
    fun getMyBugsSearchRepoModule(apiService: FusionInspectApiService): IMyBugsSearchRepo {
        return MyBugsSearchRepoImpl(apiService)
    }

}
