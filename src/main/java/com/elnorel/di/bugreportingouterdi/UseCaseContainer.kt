/*
 * Builds the logging and bug-reporting use cases from dependencies that the caller supplies. It
 * holds no state. Every getter calls the use case's constructor directly, so each call returns a
 * new object and nothing is cached or shared between calls. Getters whose use case needs other use
 * cases, such as getSubmitCrashUseCase, take them already built, so the caller must create those
 * first and pass them in. Several getters list their parameters in a different order from the
 * constructor they call, and each body rearranges them to match that constructor.
 */
package com.elnorel.di.bugreportingouterdi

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
 * It has no constructor arguments and no fields, so any instance behaves the same as any other.
 * The caller alone decides which repository, helper or context goes into each use case.
 */
class UseCaseContainer {
    fun getCrashLogUseCase(
        context: Context, roomRepo: IRoomRepo,
    ): CrashLogUseCase {
        // Context comes first here, while the delete-session getters below pass it last, following
        // their own constructors.
        return CrashLogUseCase(context, roomRepo)
    }

    fun getSessionLogUseCase(context: Context, roomRepo: IRoomRepo): SessionLogUseCase {
        return SessionLogUseCase(context, roomRepo)
    }

    fun getSignInUseCase(signInRepo: ISignInRepo): SignInUseCase {
        return SignInUseCase(signInRepo)
    }

    fun getMyBugsUseCase(myBugsRepo: IMyBugsRepo): MyBugsUseCase {
        return MyBugsUseCase(myBugsRepo)
    }

    fun getRatingEngineFeedbackUseCase(
        prefsHelper: PrefsHelper,
        ratingEngineFeedbackRepo: IRatingEngineFeedbackRepo
    ): RatingEngineFeedbackUseCase {
        // The repository goes first and the preferences helper second, the reverse of this
        // getter's parameters. Because the two types differ, passing them in the wrong order fails
        // to compile rather than silently mixing them up.
        return RatingEngineFeedbackUseCase(ratingEngineFeedbackRepo, prefsHelper)
    }

    fun getSurveyFeedbackUseCase(prefsHelper: PrefsHelper, surveyRepo: ISurveyRepo): SurveyFeedbackUseCase {
        // This uses the same reordering as the rating-engine feedback getter: repository first,
        // preferences helper second.
        return SurveyFeedbackUseCase(surveyRepo, prefsHelper)
    }

    fun getSurveyFeedbackSubmitUseCase(
        context: Context,
        prefsHelper: PrefsHelper,
        authHelper: AuthHelper,
        surveyFeedbackSubmitRepo: ISurveyFeedbackSubmitRepo
    ): SurveyFeedbackSubmitUseCase {
        // The four arguments pass through in the same order they are received: context,
        // preferences helper, auth helper, then repository.
        return SurveyFeedbackSubmitUseCase(context, prefsHelper, authHelper, surveyFeedbackSubmitRepo)
    }

    fun getRatingEngineSubmitUseCase(
        prefsHelper: PrefsHelper,
        authHelper: AuthHelper,
        ratingEngineSubmitRepo: IRatingEngineSubmitRepo
    ): RatingEngineSubmitUseCase {
        return RatingEngineSubmitUseCase(
            prefsHelper,
            authHelper,
            ratingEngineSubmitRepo
        )
    }

    fun getBugDetailsUseCase(bugDetailsRepo: IBugDetailsRepo): BugDetailsUseCase {
        return BugDetailsUseCase(bugDetailsRepo)
    }

    fun getCommentsUseCase(commentsRepo: ICommentsRepo): CommentsUseCase {
        return CommentsUseCase(commentsRepo)
    }

    fun getDeleteCommentUseCase(deleteCommentRepo: IDeleteCommentRepo): DeleteCommentUseCase {
        return DeleteCommentUseCase(deleteCommentRepo)
    }

    fun getPostCommentUseCase(postCommentRepo: IPostCommentRepo): PostCommentUseCase {
        return PostCommentUseCase(postCommentRepo)
    }

    fun getMyBugsSearchUseCase(myBugsSearchRepo: IMyBugsSearchRepo): MyBugsSearchUseCase {
        return MyBugsSearchUseCase(myBugsSearchRepo)
    }

    fun getDeleteSessionUseCase(context: Context, roomRepo: IRoomRepo): DeleteSessionUseCase {
        // The constructor takes the repository before the context, so the two parameters are
        // swapped here.
        return DeleteSessionUseCase(roomRepo, context)
    }

    fun getDeleteAllSessionsExceptCurrentUseCase(
        context: Context, roomRepo: IRoomRepo
    ): DeleteAllSessionsExceptCurrentUseCase {
        // As with getDeleteSessionUseCase, the repository goes before the context in the
        // constructor call.
        return DeleteAllSessionsExceptCurrentUseCase(roomRepo, context)
    }

    fun getLoadPartialsUseCase(bugReportRepo: IBugReportRepo): LoadPartialsUseCase {
        // This takes the same IBugReportRepo type as getSubmitBugReportUseCase, so a caller can
        // hand one repository to both.
        return LoadPartialsUseCase(bugReportRepo)
    }

    fun getSubmitCrashReproStepsUseCase(
        context: Context,
        crashReproRepo: ICrashReproRepo
    ): SubmitCrashReproStepsUseCase {
        return SubmitCrashReproStepsUseCase(context, crashReproRepo)
    }

    fun getSubmitCrashUseCase(
        context: Context, roomRepo: IRoomRepo,
        crashReportRepo: ICrashReportRepo,
        deleteSessionUseCase: DeleteSessionUseCase,
        submitCrashReproStepsUseCase: SubmitCrashReproStepsUseCase,
        deleteAllSessionsExceptCurrentUseCase: DeleteAllSessionsExceptCurrentUseCase
    ): SubmitCrashUseCase {
        // The three use-case arguments must already exist, so callers build the results of
        // getDeleteSessionUseCase, getSubmitCrashReproStepsUseCase and
        // getDeleteAllSessionsExceptCurrentUseCase first. The constructor wants the delete-all use
        // case before the repro-steps one, the opposite of this getter's parameter list. The room
        // repository and the context go last.
        return SubmitCrashUseCase(
            crashReportRepo, deleteSessionUseCase, deleteAllSessionsExceptCurrentUseCase,
            submitCrashReproStepsUseCase, roomRepo, context
        )
    }

    fun getSubmitNetStatsUseCase(
        roomRepo: IRoomRepo, netStatsRepo: INetStatsRepo
    ): SubmitNetStatsUseCase {
        // The network-stats repository goes first, so the two repositories are swapped relative to
        // this getter's parameters.
        return SubmitNetStatsUseCase(netStatsRepo, roomRepo)
    }

    fun getSubmitBugReportUseCase(
        context: Context,
        roomRepo: IRoomRepo, authHelper: AuthHelper,
        bugReportRepo: IBugReportRepo,
    ): SubmitBugReportUseCase {
        // The constructor order is bug-report repository, room repository, auth helper, then
        // context, which moves the context from first to last.
        return SubmitBugReportUseCase(bugReportRepo, roomRepo, authHelper, context)
    }

    fun getSubmitBugReproStepsUseCase(
        context: Context,
        roomRepo: IRoomRepo, submitBugReproRepo: ISubmitBugReproRepo
    ): SubmitBugReproStepsUseCase {
        // The arguments pass through unchanged: context, room repository, then the repro
        // repository.
        return SubmitBugReproStepsUseCase(context, roomRepo, submitBugReproRepo)
    }
}
