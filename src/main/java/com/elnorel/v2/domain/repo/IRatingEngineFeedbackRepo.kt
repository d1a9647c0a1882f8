/*
 * Contract for fetching rating-engine feedback for an exCode given as a String.
 */
package com.elnorel.v2.domain.repo

import com.elnorel.network.model.RatingEngineFeedbackResponse
import com.elnorel.network.utils.Resource

interface IRatingEngineFeedbackRepo {
    suspend fun feedback(exCode: String): Resource<RatingEngineFeedbackResponse>
}
