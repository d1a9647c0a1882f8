package com.elnorel.v2.data.model

/**
 * The survey the service asks the app to show; toSurveyFeedback maps it to the screen model.
 * ratingThreshold holds plain ratings ("4"), NPS ranges ("0-6") or sentiments.
 */
data class SurveyFeedbackResponse(
    val status: Boolean? = false,
    val isLive: Boolean? = false,
    val surveyId: String? = "",
    val projectKuid: String? = "",
    val workspaceKuid: String? = "",
    val storeRatingPageUrl: String? = "",
    val surveyType: String? = "",
    val ratingThreshold: List<String?>? = emptyList(),
    val dialogues: List<Dialogue>? = emptyList(),
    val questions: List<Question>? = emptyList()
)
