/*
 * Contract for posting a named comment on a bug in a sprint, with a parent comment external id and
 * a mutable list of strings.
 */
package com.elnorel.v2.domain.repo

import com.elnorel.network.utils.Resource
import com.elnorel.shared.data.model.PostCommentResponse

interface IPostCommentRepo {
    suspend fun submitComment(
        name: String,
        bugExternalId: String,
        sprintExternalId: String,
        parentCommentExternalId: String,
        list: MutableList<String>
    ): Resource<PostCommentResponse>
}
