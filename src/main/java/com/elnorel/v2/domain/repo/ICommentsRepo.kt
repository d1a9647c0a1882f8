/*
 * Contract for fetching one page of comments for a bug in a sprint; the page number is passed as a
 * String.
 */
package com.elnorel.v2.domain.repo

import com.elnorel.network.utils.Resource
import com.elnorel.shared.data.model.CommentsResponse

interface ICommentsRepo {
    suspend fun comments(
        pageNo: String,
        bugExternalId: String,
        sprintExternalId: String
    ): Resource<CommentsResponse>
}
