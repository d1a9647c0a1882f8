/*
 * Builds use-case objects from repositories, helpers and a Context that the caller supplies. The
 * class holds no state, so every call constructs a new instance and nothing is cached or shared
 * between calls. Many factories take their parameters in a different order than the constructor
 * they call, and the reordering happens inside each one. The crash-submission factory is the only
 * one that needs other use cases as inputs, so those must be built first, for example with the
 * session-deletion and repro-steps factories in this same class.
 */
package com.elnorel.di.modules

import android.content.Context

import com.elnorel.cache.PrefsHelper
import com.elnorel.logging.domain.repository.ICrashReportRepo
import com.elnorel.logging.domain.repository.ICrashReproRepo
import com.elnorel.logging.domain.repository.INetStatsRepo
import com.elnorel.logging.domain.repository.IRoomRepo
import com.elnorel.logging.domain.usecase.CrashLogUseCase
import com.elnorel.logging.domain.usecase.DeleteAllSessionsExceptCurrentUseCase
import com.elnorel.logging.domain.usecase.DeleteSessionUseCase
import com.elnorel.logging.domain.usecase.SessionLogUseCase
import com.elnorel.logging.domain.usecase.SubmitCrashReproStepsUseCase
import com.elnorel.logging.domain.usecase.SubmitCrashUseCase
import com.elnorel.logging.domain.usecase.SubmitNetStatsUseCase
import com.elnorel.shared.session.AuthHelper
import com.elnorel.v2.domain.repo.IBugDetailsRepo
import com.elnorel.v2.domain.repo.IBugReportRepo
import com.elnorel.v2.domain.repo.ICommentsRepo
import com.elnorel.v2.domain.repo.IDeleteCommentRepo
import com.elnorel.v2.domain.repo.IMyBugsRepo
import com.elnorel.v2.domain.repo.IMyBugsSearchRepo
import com.elnorel.v2.domain.repo.IPostCommentRepo
import com.elnorel.v2.domain.repo.IRatingEngineFeedbackRepo
import com.elnorel.v2.domain.repo.IRatingEngineSubmitRepo
import com.elnorel.v2.domain.repo.ISignInRepo
import com.elnorel.v2.domain.repo.ISubmitBugReproRepo
import com.elnorel.v2.domain.repo.ISurveyFeedbackSubmitRepo
import com.elnorel.v2.domain.repo.ISurveyRepo
import com.elnorel.v2.domain.usecase.BugDetailsUseCase
import com.elnorel.v2.domain.usecase.CommentsUseCase
import com.elnorel.v2.domain.usecase.DeleteCommentUseCase
import com.elnorel.v2.domain.usecase.LoadPartialsUseCase
import com.elnorel.v2.domain.usecase.MyBugsSearchUseCase
import com.elnorel.v2.domain.usecase.MyBugsUseCase
import com.elnorel.v2.domain.usecase.PostCommentUseCase
import com.elnorel.v2.domain.usecase.RatingEngineFeedbackUseCase
import com.elnorel.v2.domain.usecase.RatingEngineSubmitUseCase
import com.elnorel.v2.domain.usecase.SignInUseCase
import com.elnorel.v2.domain.usecase.SubmitBugReportUseCase
import com.elnorel.v2.domain.usecase.SubmitBugReproStepsUseCase
import com.elnorel.v2.domain.usecase.SurveyFeedbackSubmitUseCase
import com.elnorel.v2.domain.usecase.SurveyFeedbackUseCase

/**
 * UseCase factories.
 */
class UseCaseContainer {

    /**
     * Crash logging, session logging, session deletion and the net-stats, bug-report and
     * repro-step submitters all take an IRoomRepo, so a caller can hand one instance to each.
     */
    fun getCrashLogUseCase(context: Context, roomRepo: IRoomRepo) =
        CrashLogUseCase(context, roomRepo)

    fun getSessionLogUseCase(context: Context, roomRepo: IRoomRepo) =
        SessionLogUseCase(context, roomRepo)

    fun getSignInUseCase(signInRepo: ISignInRepo) =
        SignInUseCase(signInRepo)

    fun getMyBugsUseCase(myBugsRepo: IMyBugsRepo) =
        MyBugsUseCase(myBugsRepo)

    /**
     * The order is reversed for the constructor: the repository goes first and prefsHelper second.
     */
    fun getRatingEngineFeedbackUseCase(prefsHelper: PrefsHelper, ratingEngineFeedbackRepo: IRatingEngineFeedbackRepo) =
        RatingEngineFeedbackUseCase(
            ratingEngineFeedbackRepo,
            prefsHelper
        )

    /**
     * Same reversal as the rating-engine feedback factory: surveyRepo first, then prefsHelper.
     */
    fun getSurveyFeedbackUseCase(prefsHelper: PrefsHelper, surveyRepo: ISurveyRepo) =
        SurveyFeedbackUseCase(
            surveyRepo,
            prefsHelper
        )

    fun getSurveyFeedbackSubmitUseCase(
        context: Context,
        prefsHelper: PrefsHelper,
        authHelper: AuthHelper,
        surveyFeedbackSubmitRepo: ISurveyFeedbackSubmitRepo
    ) = SurveyFeedbackSubmitUseCase(
        context,
        prefsHelper,
        authHelper,
        surveyFeedbackSubmitRepo
    )

    /**
     * Unlike the survey submit factory, this one takes no Context; its three inputs pass through
     * in the order received.
     */
    fun getRatingEngineSubmitUseCase(
        prefsHelper: PrefsHelper,
        authHelper: AuthHelper,
        ratingEngineSubmitRepo: IRatingEngineSubmitRepo
    ) = RatingEngineSubmitUseCase(
        prefsHelper,
        authHelper,
        ratingEngineSubmitRepo
    )

    fun getBugDetailsUseCase(bugDetailsRepo: IBugDetailsRepo) =
        BugDetailsUseCase(bugDetailsRepo)

    fun getCommentsUseCase(commentsRepo: ICommentsRepo) =
        CommentsUseCase(commentsRepo)

    fun getDeleteCommentUseCase(deleteCommentRepo: IDeleteCommentRepo) =
        DeleteCommentUseCase(deleteCommentRepo)

    fun getPostCommentUseCase(postCommentRepo: IPostCommentRepo) =
        PostCommentUseCase(postCommentRepo)

    fun getMyBugsSearchUseCase(myBugsSearchRepo: IMyBugsSearchRepo) =
        MyBugsSearchUseCase(myBugsSearchRepo)

    /**
     * Context is first here but last in the constructor call, after roomRepo.
     */
    fun getDeleteSessionUseCase(context: Context, roomRepo: IRoomRepo) =
        DeleteSessionUseCase(roomRepo, context)

    /**
     * Same context-last reordering as the single-session delete factory.
     */
    fun getDeleteAllSessionsExceptCurrentUseCase(context: Context, roomRepo: IRoomRepo) =
        DeleteAllSessionsExceptCurrentUseCase(roomRepo, context)

    fun getLoadPartialsUseCase(
        bugReportRepo: IBugReportRepo
    ) = LoadPartialsUseCase(bugReportRepo)

    fun getSubmitCrashReproStepsUseCase(
        context: Context,
        crashReproRepo: ICrashReproRepo
    ) = SubmitCrashReproStepsUseCase(
        context,
        crashReproRepo
    )

    /**
     * The three nested use cases must already exist when this is called. The constructor receives
     * everything reordered: crashReportRepo, the single-session delete, the
     * delete-all-except-current, the repro-steps use case, then roomRepo and context last. Nothing
     * here checks that the roomRepo or context match those used to build the nested use cases.
     */
    fun getSubmitCrashUseCase(
        context: Context,
        roomRepo: IRoomRepo,
        crashReportRepo: ICrashReportRepo,
        deleteSessionUseCase: DeleteSessionUseCase,
        submitCrashReproStepsUseCase: SubmitCrashReproStepsUseCase,
        deleteAllSessionsExceptCurrentUseCase: DeleteAllSessionsExceptCurrentUseCase
    ) = SubmitCrashUseCase(
        crashReportRepo,
        deleteSessionUseCase,
        deleteAllSessionsExceptCurrentUseCase,
        submitCrashReproStepsUseCase,
        roomRepo,
        context
    )

    /**
     * roomRepo comes first here, but the constructor gets netStatsRepo first.
     */
    fun getSubmitNetStatsUseCase(
        roomRepo: IRoomRepo,
        netStatsRepo: INetStatsRepo
    ) = SubmitNetStatsUseCase(netStatsRepo, roomRepo)

    /**
     * The constructor order is bugReportRepo, roomRepo, authHelper, context; the trailing comma
     * after the last parameter is legal Kotlin and adds no parameter.
     */
    fun getSubmitBugReportUseCase(
        context: Context,
        roomRepo: IRoomRepo,
        authHelper: AuthHelper,
        bugReportRepo: IBugReportRepo,

    ) = SubmitBugReportUseCase(
        bugReportRepo,
        roomRepo,
        authHelper,
        context
    )

    /**
     * Passes context, roomRepo and the repro repository through in the order received.
     */
    fun getSubmitBugReproStepsUseCase(
        context: Context,
        roomRepo: IRoomRepo,
        submitBugReproRepo: ISubmitBugReproRepo
    ) = SubmitBugReproStepsUseCase(context, roomRepo, submitBugReproRepo)
}
