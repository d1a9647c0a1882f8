/*
 * Forwards a comments request to the injected ICommentsRepo unchanged and returns its Resource as
 * is. The invoke operator lets a coroutine run the use case like a function.
 */
package com.elnorel.v2complaint.domain.usecase

import com.elnorel.network.utils.Resource
import com.elnorel.shared.data.model.CommentsResponse
import com.elnorel.v2complaint.domain.repo.ICommentsRepo

class CommentsUseCase(private val iCommentsRepo: ICommentsRepo) {
    suspend operator fun invoke(complaintId: String, userId: String, formDetailId: String): Resource<CommentsResponse> {
        return iCommentsRepo.comments(complaintId = complaintId, userId = userId, formDetailId = formDetailId)
    }
}
