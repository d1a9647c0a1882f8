/*
 * Builds the complaint use cases from repositories and helpers supplied by the caller, with each
 * method constructing one use case around its arguments. The container keeps no state. Repeated
 * calls return new instances, and the caller decides any sharing of repositories or helpers, as
 * ComplaintReportViewModelModule does with its OtherContainer and RoomContainer. Most use cases
 * need only a repository. Rating submission also takes the preferences and auth helpers, and the
 * two submission use cases also need a Context and the Room repository.
 */
package com.elnorel.dicomplaint.complaintouterdi

import android.content.Context

import com.elnorel.cache.PrefsHelper
import com.elnorel.logging.domain.repository.IRoomRepo
import com.elnorel.shared.session.AuthHelper
import com.elnorel.v2complaint.domain.repo.ICommentsRepo
import com.elnorel.v2complaint.domain.repo.IComplaintDetailsRepo
import com.elnorel.v2complaint.domain.repo.IComplaintReportRepo
import com.elnorel.v2complaint.domain.repo.IDeleteCommentRepo
import com.elnorel.v2complaint.domain.repo.IMyComplaintsRepo
import com.elnorel.v2complaint.domain.repo.IMyComplaintsSearchRepo
import com.elnorel.v2complaint.domain.repo.IPostCommentRepo
import com.elnorel.v2complaint.domain.repo.IRatingEngineSubmitRepo
import com.elnorel.v2complaint.domain.repo.ISignInRepo
import com.elnorel.v2complaint.domain.repo.ISubmitComplaintReproRepo
import com.elnorel.v2complaint.domain.usecase.CommentsUseCase
import com.elnorel.v2complaint.domain.usecase.ComplaintDetailsUseCase
import com.elnorel.v2complaint.domain.usecase.DeleteCommentUseCase
import com.elnorel.v2complaint.domain.usecase.LoadPartialsUseCase
import com.elnorel.v2complaint.domain.usecase.MyComplaintsSearchUseCase
import com.elnorel.v2complaint.domain.usecase.MyComplaintsUseCase
import com.elnorel.v2complaint.domain.usecase.PostCommentUseCase
import com.elnorel.v2complaint.domain.usecase.RatingEngineSubmitUseCase
import com.elnorel.v2complaint.domain.usecase.SignInUseCase
import com.elnorel.v2complaint.domain.usecase.SubmitComplaintReportUseCase
import com.elnorel.v2complaint.domain.usecase.SubmitComplaintReproStepsUseCase

class UseCaseContainer {

    fun getSignInUseCase(repo : ISignInRepo) : SignInUseCase
    {
        return SignInUseCase(repo)
    }

    fun getMyComplaintsUseCase(repo : IMyComplaintsRepo) : MyComplaintsUseCase
    {
        return MyComplaintsUseCase(repo)
    }

    fun getRatingEngineSubmitUseCase(prefsHelper: PrefsHelper,authHelper: AuthHelper, repo : IRatingEngineSubmitRepo) : RatingEngineSubmitUseCase
    {
        return RatingEngineSubmitUseCase(prefsHelper,authHelper,repo)
    }

    fun getComplaintDetailsUseCase(repo : IComplaintDetailsRepo) : ComplaintDetailsUseCase
    {
        return ComplaintDetailsUseCase(repo)
    }

    fun getCommentsUseCase(repo : ICommentsRepo) : CommentsUseCase
    {
        return CommentsUseCase(repo)
    }

    fun getDeleteCommentUseCase(repo : IDeleteCommentRepo) : DeleteCommentUseCase
    {
        return DeleteCommentUseCase(repo)
    }

    fun getPostCommentUseCase(repo : IPostCommentRepo) : PostCommentUseCase
    {
        return PostCommentUseCase(repo)
    }

    fun getMyComplaintsSearchUseCase(repo : IMyComplaintsSearchRepo) : MyComplaintsSearchUseCase
    {
        return MyComplaintsSearchUseCase(repo)
    }

    /**
     * Takes the same repository interface as report submission, since both go through
     * IComplaintReportRepo.
     */
    fun getLoadPartialsUseCase(repo : IComplaintReportRepo) : LoadPartialsUseCase
    {
        return LoadPartialsUseCase(repo)
    }

    /**
     * The parameters arrive as context, roomRepo, authHelper, repo, but the constructor receives
     * them with repo first and context last. Keep this mapping intact if either signature changes.
     */
    fun getSubmitComplaintReportUseCase(context : Context,roomRepo: IRoomRepo,authHelper: AuthHelper,repo : IComplaintReportRepo) : SubmitComplaintReportUseCase
    {
        return SubmitComplaintReportUseCase(repo,roomRepo,authHelper,context)
    }

    /**
     * Unlike the report use case, this constructor takes its arguments in the same order as the
     * method.
     */
    fun getSubmitComplaintReproStepsUseCase(context : Context,roomRepo: IRoomRepo,repo : ISubmitComplaintReproRepo) : SubmitComplaintReproStepsUseCase
    {
        return SubmitComplaintReproStepsUseCase(context,roomRepo,repo)
    }
}
