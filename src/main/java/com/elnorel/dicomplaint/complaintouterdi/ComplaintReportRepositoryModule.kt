/*
 * Builds the repository layer for the complaint features. Each method wraps a
 * FusionInspectApiService in a concrete repository and returns it typed as its domain interface,
 * so callers depend only on the interface. The class holds no state and caches nothing. Every call
 * therefore constructs a fresh repository, and two calls with the same service give two distinct
 * objects that share that service. ComplaintReportViewModelModule passes each result into
 * UseCaseContainer, or straight to the dependency manager.
 */
package com.elnorel.dicomplaint.complaintouterdi

import com.elnorel.network.api.FusionInspectApiService
import com.elnorel.shared.domain.SharedRepository
import com.elnorel.shared.domain.SharedRepositoryImpl
import com.elnorel.v2complaint.data.repo.CommentsRepoImpl
import com.elnorel.v2complaint.data.repo.ComplaintDetailsRepoImpl
import com.elnorel.v2complaint.data.repo.ComplaintReportRepoImpl
import com.elnorel.v2complaint.data.repo.DeleteCommentRepoImpl
import com.elnorel.v2complaint.data.repo.MyComplaintsRepoImpl
import com.elnorel.v2complaint.data.repo.MyComplaintsSearchRepoImpl
import com.elnorel.v2complaint.data.repo.PostCommentRepoImpl
import com.elnorel.v2complaint.data.repo.RatingEngineSubmitRepoImpl
import com.elnorel.v2complaint.data.repo.SignInRepoImpl
import com.elnorel.v2complaint.data.repo.SubmitComplaintReproRepoImpl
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

/**
 * Stateless factory, so it can be created freely; no instance keeps references to what it built.
 */
class ComplaintReportRepositoryModule {
    /**
     * Returns the shared-package repository rather than a complaint one, and the view model module
     * hands it directly to the dependency manager instead of through a use case.
     */
    fun getSharedReportRepositoryModule(fusionInspectApiService: FusionInspectApiService): SharedRepository {
        return SharedRepositoryImpl(fusionInspectApiService)
    }

    /**
     * The same repository type backs both partial loading and report submission, but each call
     * yields a separate instance, so those two use cases never share one object.
     */
    fun getComplaintReportRepoModule(fusionInspectApiService: FusionInspectApiService): IComplaintReportRepo {
        return ComplaintReportRepoImpl(fusionInspectApiService)
    }

    /**
     * Feeds the repro-steps submission use case, which also receives a Context and the Room
     * repository in UseCaseContainer.
     */
    fun getSubmitComplaintReproRepo(apiService: FusionInspectApiService): ISubmitComplaintReproRepo {
        return SubmitComplaintReproRepoImpl(apiService)
    }

    fun getSignInRepoModule(fusionInspectApiService: FusionInspectApiService): ISignInRepo {
        return SignInRepoImpl(fusionInspectApiService)
    }

    fun getMyComplaintsRepoModule(fusionInspectApiService: FusionInspectApiService): IMyComplaintsRepo {
        return MyComplaintsRepoImpl(fusionInspectApiService)
    }

    fun getRatingEngineSubmitModule(fusionInspectApiService: FusionInspectApiService): IRatingEngineSubmitRepo {
        return RatingEngineSubmitRepoImpl(fusionInspectApiService)
    }


    fun getComplaintDetailsRepoModule(fusionInspectApiService: FusionInspectApiService): IComplaintDetailsRepo {
        return ComplaintDetailsRepoImpl(fusionInspectApiService)
    }

    fun getCommentsRepoModule(fusionInspectApiService: FusionInspectApiService): ICommentsRepo {
        return CommentsRepoImpl(fusionInspectApiService)
    }

    fun getDeleteCommentRepoModule(fusionInspectApiService: FusionInspectApiService): IDeleteCommentRepo {
        return DeleteCommentRepoImpl(fusionInspectApiService)
    }

    fun getPostCommentRepoModule(fusionInspectApiService: FusionInspectApiService): IPostCommentRepo {
        return PostCommentRepoImpl(fusionInspectApiService)
    }

    fun getMyComplaintsSearchRepoModule(fusionInspectApiService: FusionInspectApiService): IMyComplaintsSearchRepo {
        return MyComplaintsSearchRepoImpl(fusionInspectApiService)
    }
}
