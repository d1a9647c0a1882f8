/*
 * Declares the suspending call that deletes a list of comments from one complaint in a single
 * request.
 */
package com.elnorel.v2complaint.domain.repo

import com.elnorel.network.utils.Resource
import com.elnorel.shared.data.model.DeleteCommentResponse

interface IDeleteCommentRepo {
    suspend fun comments(complaintId: String, commentIds: List<String>): Resource<DeleteCommentResponse>
}
