/*
 * Posts a comment on a bug by forwarding the text, user id, auth token and attachments to the
 * repository and returning its Resource.
 */
package com.elnorel.v2.domain.usecase

import com.elnorel.network.utils.Resource
import com.elnorel.shared.data.model.PostCommentResponse
import com.elnorel.v2.domain.repo.IPostCommentRepo

class PostCommentUseCase(private val iPostCommentRepo: IPostCommentRepo) {

    suspend operator fun invoke(
        bugId: String,
        commentText:String,
        userId:String,
        authToken:String,
        attachments:List<String>,
    ): Resource<PostCommentResponse> {

        // The attachments go in as a new mutable copy, so changes the repository makes to that
        // list do not reach the caller's list.
        return iPostCommentRepo.submitComment(
            bugId,
            commentText,
            userId,
            authToken,
            attachments.toMutableList()
        )
    }
}
