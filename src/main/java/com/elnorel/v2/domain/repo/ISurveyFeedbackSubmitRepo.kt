/*
 * Contract implemented by SurveyFeedbackSubmitRepoImpl: submits one feedback model and reports
 * success or error as a Resource.
 */
package com.elnorel.v2.domain.repo

import com.elnorel.network.utils.Resource
import com.elnorel.shared.data.model.SurveyFeedbackSubmitResponse
import com.elnorel.v2.data.model.SurveyFeedbackSubmitModel

interface ISurveyFeedbackSubmitRepo {
    suspend fun submit(
        model: SurveyFeedbackSubmitModel
    ): Resource<SurveyFeedbackSubmitResponse>
}
