/*
 * Maps SurveyFeedbackResponse objects built in memory with toSurveyFeedback and checks the
 * resulting survey. The checks cover the survey type, the threshold parsing for each kind, the
 * defaults for nulls and the fallbacks for unknown type strings. No Android or Koin is involved,
 * so it runs as a plain JUnit test.
 */
package com.elnorel.v2.data.mapper

import com.elnorel.network.model.QuestionType
import com.elnorel.network.model.Score
import com.elnorel.network.model.Sentiment
import com.elnorel.network.model.SurveyType
import com.elnorel.v2.data.model.Dialogue
import com.elnorel.v2.data.model.Question
import com.elnorel.v2.data.model.SurveyFeedbackResponse
import org.junit.Assert.assertEquals
import org.junit.Test

/** The survey the service sends, read into the survey screen's model: type, thresholds, dialogues and questions. */
class SurveyFeedbackResponseMapperTest {

    @Test
    fun npsSurveyKeepsItsTiersInOrderSoEachScoreGetsItsDialogue() {
        // Each "low-high" string becomes a Score; "0-6" gives Score(0, 6).
        val survey = SurveyFeedbackResponse(
            status = true, isLive = true, surveyId = "sv-1", surveyType = "nps",
            ratingThreshold = listOf("0-6", "7-8", "9-10"),
            dialogues = listOf(Dialogue(title = "Sorry"), Dialogue(title = "Noted"), Dialogue(title = null)),
            questions = listOf(Question("Would you recommend us?", "rating_question"), Question("Why?", "text_form", null)),
        ).toSurveyFeedback()

        assertEquals(SurveyType.Nps, survey.surveyType)
        assertEquals(listOf(Score(0, 6), Score(7, 8), Score(9, 10)), survey.npsThreshold)
        // A null dialogue title becomes an empty string.
        assertEquals(listOf("Sorry", "Noted", ""), survey.dialogues.map { it.title })
        // Score 8 falls in the second tier, 7–8, so it gets the second dialogue. Tiers and
        // dialogues pair up by position, which is why their order must be kept.
        assertEquals("Noted", survey.getNpsDialog(8)?.title)
        assertEquals(listOf(QuestionType.Rating, QuestionType.TextForm), survey.questions.map { it.type })
        // Null answers map to an empty list.
        assertEquals(emptyList<String>(), survey.questions[1].answers)
    }

    @Test
    fun thresholdsKeepOnlyTheEntriesOfTheirKindAndUnknownTypesFallBack() {
        // Builds a response with only the type and threshold set, leaving everything else at its
        // default.
        fun map(type: String?, vararg thresholds: String?) = SurveyFeedbackResponse(surveyType = type, ratingThreshold = thresholds.toList()).toSurveyFeedback()

        val rating = map("app-rating", "4", "0-6")
        // "app-rating" reads "4" as the star threshold of 4; the "0-6" after it is not used.
        assertEquals(listOf(SurveyType.AppRating, 4), listOf(rating.surveyType, rating.ratingThreshold))
        // Only the first entry sets the star threshold; a non-number there gives 0.
        assertEquals(0, map("app-rating", "positive", "4").ratingThreshold)

        // NPS tiers need exactly two scores within 0..10.
        assertEquals(listOf(Score(0, 6)), map("nps", "0-6", "7-11", "5", "-1-5", "a-b", null).npsThreshold)

        val feature = map("new-feature", "positive", "3", "negative", "neutral")
        // Only "positive" and "negative" are kept, in order; "3" and "neutral" are dropped.
        assertEquals(listOf(Sentiment.Positive, Sentiment.Negative), feature.newFeatureThreshold)
        assertEquals(SurveyType.Custom, map("custom").surveyType)
        // An unknown type string and a null type both fall back to AppRating.
        assertEquals(listOf(SurveyType.AppRating, SurveyType.AppRating), listOf(map("poll").surveyType, map(null).surveyType))
        // An unknown question type, "dropdown" here, maps to Rating.
        assertEquals(QuestionType.Rating, SurveyFeedbackResponse(questions = listOf(Question("Pick one", "dropdown"))).toSurveyFeedback().questions.single().type)
    }
}
