/*
 * Posts a comment by passing complaint id, user id, author, text and attachment ids to
 * IPostCommentRepo.submitComment by name, then returns its Resource unchanged. Nothing is checked
 * or trimmed here, so empty strings pass through.
 */
package com.elnorel.v2complaint.domain.usecase

import com.elnorel.network.utils.Resource
import com.elnorel.shared.data.model.PostCommentResponse
import com.elnorel.v2complaint.domain.repo.IPostCommentRepo

class PostCommentUseCase(private val iPostCommentRepo: IPostCommentRepo) {
    suspend operator fun invoke(complaintId: String, userId: String, commentBy: String, comment: String,attachmentIds: List<String>): Resource<PostCommentResponse> {
        return iPostCommentRepo.submitComment(complaintId = complaintId, userId = userId, commentBy = commentBy, comment = comment,attachmentIds = attachmentIds)
    }
}
