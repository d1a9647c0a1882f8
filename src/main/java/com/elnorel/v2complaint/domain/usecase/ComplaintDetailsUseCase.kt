/*
 * Passes a complaint id straight to the injected IComplaintDetailsRepo and returns its Resource
 * untouched. Callers invoke the use case as a function from a coroutine.
 */
package com.elnorel.v2complaint.domain.usecase

import com.elnorel.network.utils.Resource
import com.elnorel.v2complaint.data.model.ComplaintDetailsResponse
import com.elnorel.v2complaint.domain.repo.IComplaintDetailsRepo

class ComplaintDetailsUseCase(
    private val iComplaintDetailsRepo: IComplaintDetailsRepo
) {
    suspend operator fun invoke(complaintId: String): Resource<ComplaintDetailsResponse> {
        return iComplaintDetailsRepo.complaintDetails(
            complaintId = complaintId
        )
    }
}
