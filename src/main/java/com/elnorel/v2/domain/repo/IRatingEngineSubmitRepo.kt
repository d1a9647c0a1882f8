/*
 * Contract for submitting a rating with comment, app version and platform; exCode is an Int here,
 * unlike the String in the feedback contract.
 */
package com.elnorel.v2.domain.repo

import com.elnorel.network.utils.Resource
import com.elnorel.shared.data.model.RatingEngineSubmitResponse

interface IRatingEngineSubmitRepo {
    suspend fun submit(
        exCode: Int,
        rating: Int,
        comment: String,
        appVersion: String,
        platform: String,
    ): Resource<RatingEngineSubmitResponse>
}
