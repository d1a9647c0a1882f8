/*
 * Fetches survey feedback from the repo with the token saved under KEY_CFR_TOKEN, and passes an
 * empty string when no token is stored.
 */
package com.elnorel.v2.domain.usecase

import com.elnorel.cache.PrefsHelper
import com.elnorel.network.model.SurveyFeedback
import com.elnorel.network.utils.Resource
import com.elnorel.v2.domain.repo.ISurveyRepo

class SurveyFeedbackUseCase(
    private val surveyRepo: ISurveyRepo,
    private val prefs: PrefsHelper,
) {
    suspend operator fun invoke(): Resource<SurveyFeedback> {
        return surveyRepo.feedback(prefs.getString("KEY_CFR_TOKEN") ?: "")
    }
}
