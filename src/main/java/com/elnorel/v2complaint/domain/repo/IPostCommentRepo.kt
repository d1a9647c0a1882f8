/*
 * Declares the suspending call that posts a comment on a complaint, naming its author and linking
 * the given attachment ids.
 */
package com.elnorel.v2complaint.domain.repo

import com.elnorel.network.utils.Resource
import com.elnorel.shared.data.model.PostCommentResponse

interface IPostCommentRepo {
    suspend fun submitComment(complaintId: String, userId: String, commentBy: String, comment: String, attachmentIds: List<String>): Resource<PostCommentResponse>
}
