/*
 * Declares the suspending call that sends a rating feedback string for a hub command and unique
 * id, along with the cfrToken and a source label.
 */
package com.elnorel.v2complaint.domain.repo

import com.elnorel.network.utils.Resource
import com.elnorel.shared.data.model.RatingEngineSubmitResponse

interface IRatingEngineSubmitRepo {

    suspend fun submit(
        hubCommandId: Int,
        uniqueId: Int,
        cfrToken: String,
        ratingFeedback: String,
        source: String,
    ): Resource<RatingEngineSubmitResponse>
}
