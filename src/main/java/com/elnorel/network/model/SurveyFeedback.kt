/*
 * Holds a survey's settings and picks the dialogue to show for an NPS score. The npsThreshold and
 * dialogues lists are matched by position, with index 0, 1 and 2 for detractor, passive and
 * promoter.
 */
package com.elnorel.network.model

import kotlin.ranges.IntRange

data class SurveyFeedback(
    val status: Boolean,
    val isLive: Boolean,
    val surveyId: String,
    val projectKuid: String,
    val workspaceKuid: String,
    val storeRatingPageUrl: String,
    val surveyType: SurveyType,
    val ratingThreshold: Int = 0,
    val npsThreshold: List<Score> = listOf(),
    val newFeatureThreshold: List<Sentiment> = listOf(),
    val dialogues: List<SurveyDialogue> = listOf(),
    val questions: List<SurveyQuestion> = listOf(),
) {

    /**
     * A missing threshold entry gives IntRange.EMPTY (first 1, last 0), which no score falls
     * inside because first exceeds last.
     */
    private val detractorThreshold: IntRange get() = npsThreshold.getOrNull(DETRACTOR_INDEX)?.getRange() ?: IntRange.EMPTY
    private val passiveThreshold: IntRange get() = npsThreshold.getOrNull(PASSIVE_INDEX)?.getRange() ?: IntRange.EMPTY
    private val promoterThreshold: IntRange get() = npsThreshold.getOrNull(PROMOTER_INDEX)?.getRange() ?: IntRange.EMPTY

    // Picks the dialogue whose NPS range contains the given score.
    fun getNpsDialog(score: Int): SurveyDialogue? {
        // Ranges are tested in detractor, passive, promoter order, so a score in overlapping
        // ranges takes the earlier one. A matched range still returns null when dialogues has no
        // entry at its index.
        return when {
            (score >= detractorThreshold.first && score <= detractorThreshold.last) -> dialogues.getOrNull(DETRACTOR_INDEX)
            (score >= passiveThreshold.first && score <= passiveThreshold.last) -> dialogues.getOrNull(PASSIVE_INDEX)
            (score >= promoterThreshold.first && score <= promoterThreshold.last) -> dialogues.getOrNull(PROMOTER_INDEX)
            else -> null
        }
    }

    /**
     * Shared positions into both npsThreshold and dialogues.
     */
    companion object {
        private const val DETRACTOR_INDEX = 0
        private const val PASSIVE_INDEX = 1
        private const val PROMOTER_INDEX = 2
    }
}
