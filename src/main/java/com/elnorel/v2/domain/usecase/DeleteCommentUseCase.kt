/*
 * Deletes comments on one bug by handing the bug id and the list of comment ids to the
 * repository's comments call and returning its Resource unchanged.
 */
package com.elnorel.v2.domain.usecase

import com.elnorel.network.utils.Resource
import com.elnorel.shared.data.model.DeleteCommentResponse
import com.elnorel.v2.domain.repo.IDeleteCommentRepo

class DeleteCommentUseCase(private val iDeleteCommentRepo: IDeleteCommentRepo) {

    suspend operator fun invoke(bugId:String, commentIds:List<String>): Resource<DeleteCommentResponse> {
        return iDeleteCommentRepo.comments(bugId, commentIds)
    }
}
