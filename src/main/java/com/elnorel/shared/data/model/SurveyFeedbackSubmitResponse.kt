package com.elnorel.shared.data.model

/**
 * A bare instance reports status false with an empty cfrToken.
 */
data class SurveyFeedbackSubmitResponse(

	var status: Boolean = false,

	var cfrToken: String = ""

)
