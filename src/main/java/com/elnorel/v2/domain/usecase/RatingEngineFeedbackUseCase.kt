/*
 * Requests rating-engine feedback using the token saved under KEY_CFR_TOKEN, which
 * RatingEngineSubmitUseCase stores after a successful submit.
 */
package com.elnorel.v2.domain.usecase

import com.elnorel.cache.PrefsHelper
import com.elnorel.network.model.RatingEngineFeedbackResponse
import com.elnorel.network.utils.Resource
import com.elnorel.v2.domain.repo.IRatingEngineFeedbackRepo

class RatingEngineFeedbackUseCase(
    private val ratingFeedback: IRatingEngineFeedbackRepo,
    private val prefs: PrefsHelper
) {

    suspend operator fun invoke(): Resource<RatingEngineFeedbackResponse> {

        val token = prefs.getString("KEY_CFR_TOKEN")

        // A missing token is sent as an empty string instead of skipping the call.
        return ratingFeedback.feedback(token ?: "")
    }
}
