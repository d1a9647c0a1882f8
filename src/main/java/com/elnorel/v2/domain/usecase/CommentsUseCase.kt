/*
 * Loads a bug's comments by forwarding the bug id, user id and auth token unchanged to the
 * comments repository and returning its Resource as is.
 */
package com.elnorel.v2.domain.usecase

import com.elnorel.network.utils.Resource
import com.elnorel.shared.data.model.CommentsResponse
import com.elnorel.v2.domain.repo.ICommentsRepo

class CommentsUseCase(private val iCommentsRepo: ICommentsRepo) {

    suspend operator fun invoke(bugId: String, userId:String, authToken:String): Resource<CommentsResponse> {
        return iCommentsRepo.comments(bugId, userId, authToken)
    }
}
