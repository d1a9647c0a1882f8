package com.dev.ccm.dicomplaint.complaintouterdi

import android.content.Context

import com.dev.ccm.domain.repo.IComplaintReportRepo
import com.dev.ccm.domain.repo.ISubmitComplaintReproRepo
import com.dev.ccm.domain.usecase.SubmitComplaintReportUseCase
import com.dev.ccm.domain.usecase.SubmitComplaintReproStepsUseCase
import com.elnorel.logging.domain.repository.IRoomRepo
import com.elnorel.shared.session.AuthHelper

/**
 * Builds the CCM complaint use cases, a new instance on every call, in the manner of the
 * complaint flow's UseCaseContainer.
 */
class UseCaseContainer {

    fun getSubmitComplaintReportUseCase(context : Context,roomRepo: IRoomRepo,authHelper: AuthHelper,repo : IComplaintReportRepo) : SubmitComplaintReportUseCase
    {
        return SubmitComplaintReportUseCase(repo,roomRepo,authHelper,context)
    }

    fun getSubmitComplaintReproStepsUseCase(context : Context,roomRepo: IRoomRepo,repo : ISubmitComplaintReproRepo) : SubmitComplaintReproStepsUseCase
    {
        return SubmitComplaintReproStepsUseCase(context,roomRepo,repo)
    }
}
