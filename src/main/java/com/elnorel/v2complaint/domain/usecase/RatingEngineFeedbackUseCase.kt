/*
 * Fetches rating engine feedback using the cfrToken stored under KEY_CFR_TOKEN, so callers pass no
 * arguments. The token is read on every call and picks up whatever RatingEngineSubmitUseCase last
 * stored.
 */
package com.elnorel.v2complaint.domain.usecase

import com.elnorel.cache.PrefsHelper
import com.elnorel.network.model.RatingEngineFeedbackResponse
import com.elnorel.network.utils.Resource
import com.elnorel.v2complaint.domain.repo.IRatingEngineFeedbackRepo

class RatingEngineFeedbackUseCase(
    private val ratingFeedback: IRatingEngineFeedbackRepo,
    private val prefs: PrefsHelper
) {
    suspend operator fun invoke(): Resource<RatingEngineFeedbackResponse> {
        // When nothing is stored, orEmpty turns the null into an empty string, and the repository
        // call still goes ahead.
        return ratingFeedback.feedback(
            cfrToken = prefs.getString("KEY_CFR_TOKEN").orEmpty()
        )
    }
}
