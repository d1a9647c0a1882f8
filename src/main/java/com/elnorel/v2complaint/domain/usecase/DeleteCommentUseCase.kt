/*
 * Deletes comments by handing the complaint id and the comment id list to
 * IDeleteCommentRepo.comments, then returns its Resource unchanged. Nothing is checked here, so an
 * empty list reaches the repository as it is.
 */
package com.elnorel.v2complaint.domain.usecase

import com.elnorel.network.utils.Resource
import com.elnorel.shared.data.model.DeleteCommentResponse
import com.elnorel.v2complaint.domain.repo.IDeleteCommentRepo

class DeleteCommentUseCase(private val iDeleteCommentRepo: IDeleteCommentRepo) {
    suspend operator fun invoke(complaintId: String, commentIds: List<String>): Resource<DeleteCommentResponse> {
        return iDeleteCommentRepo.comments(complaintId = complaintId, commentIds = commentIds)
    }
}
