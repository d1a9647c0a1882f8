/*
 * Builds the data-layer implementations of both complaint repository interfaces from a supplied
 * API service, keeping no state, so each call returns a new repository object.
 */
package com.dev.ccm.dicomplaint.complaintouterdi

import com.dev.ccm.data.repo.ComplaintReportRepoImpl
import com.dev.ccm.data.repo.SubmitComplaintReproRepoImpl
import com.dev.ccm.domain.repo.IComplaintReportRepo
import com.dev.ccm.domain.repo.ISubmitComplaintReproRepo
import com.elnorel.network.api.FusionInspectApiService

class ComplaintReportRepositoryModule {


    /**
     * The caller picks the API service, so this module decides nothing about sharing the network
     * client.
     */
    fun getComplaintReportRepoModule(apiService: FusionInspectApiService): IComplaintReportRepo {
        return ComplaintReportRepoImpl(apiService)
    }

    fun getSubmitComplaintReproRepo(apiService: FusionInspectApiService): ISubmitComplaintReproRepo {
        return SubmitComplaintReproRepoImpl(apiService)
    }
}
