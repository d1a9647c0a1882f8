/*
 * Declares the suspending call that loads the comments of one complaint and returns them wrapped
 * in a Resource.
 */
package com.elnorel.v2complaint.domain.repo

import com.elnorel.network.utils.Resource
import com.elnorel.shared.data.model.CommentsResponse

interface ICommentsRepo {
    suspend fun comments(complaintId: String, userId: String, formDetailId: String): Resource<CommentsResponse>
}
