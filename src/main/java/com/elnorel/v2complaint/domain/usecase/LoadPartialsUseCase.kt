/*
 * Exposes only the partials load of IComplaintReportRepo, so complaint submission on the same
 * repository cannot be reached through this use case.
 */
package com.elnorel.v2complaint.domain.usecase

import com.elnorel.network.utils.Resource
import com.elnorel.v2complaint.data.model.LoadPartialsResponse
import com.elnorel.v2complaint.domain.repo.IComplaintReportRepo

class LoadPartialsUseCase(private val bugReportRep: IComplaintReportRepo) {
    suspend operator fun invoke(): Resource<LoadPartialsResponse> {
        return bugReportRep.fetchLoadPartials()
    }
}
