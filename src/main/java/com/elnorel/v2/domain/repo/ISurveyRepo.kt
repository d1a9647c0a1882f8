/*
 * Contract for fetching survey feedback for an exCode given as a String.
 */
package com.elnorel.v2.domain.repo

import com.elnorel.network.model.SurveyFeedback
import com.elnorel.network.utils.Resource

interface ISurveyRepo {
    suspend fun feedback(exCode: String): Resource<SurveyFeedback>
}
