/*
 * Contract for deleting a comment by its external id, given a list of bug external ids.
 */
package com.elnorel.v2.domain.repo

import com.elnorel.network.utils.Resource
import com.elnorel.shared.data.model.DeleteCommentResponse

interface IDeleteCommentRepo {
    suspend fun comments(
        deletedCommentExternalId: String,
        bugExternalIds: List<String>,
    ): Resource<DeleteCommentResponse>
}
