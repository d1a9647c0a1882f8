/*
 * Declares the suspending call that fetches rating engine feedback data for a given cfrToken.
 */
package com.elnorel.v2complaint.domain.repo

import com.elnorel.network.model.RatingEngineFeedbackResponse
import com.elnorel.network.utils.Resource

interface IRatingEngineFeedbackRepo {
    suspend fun feedback(cfrToken: String): Resource<RatingEngineFeedbackResponse>
}
