/*
 * Turns a network SurveyFeedbackResponse with nullable fields into a SurveyFeedback, replacing
 * missing values with defaults. toSurveyFeedback fills scalar fields with false or empty-string
 * fallbacks and hands each structured field to a private helper. One ratingThreshold list is read
 * three ways: its first entry as an integer rating, entries shaped like NPS ranges as Scores, and
 * entries equal to a Sentiment value as Sentiments. String codes for survey type, sentiment and
 * question type are matched against each enum's value, with a fixed fallback when none matches.
 */
package com.elnorel.v2.data.mapper

import com.elnorel.network.model.QuestionType
import com.elnorel.network.model.Score
import com.elnorel.network.model.Sentiment
import com.elnorel.network.model.SurveyDialogue
import com.elnorel.network.model.SurveyFeedback
import com.elnorel.network.model.SurveyQuestion
import com.elnorel.network.model.SurveyType
import com.elnorel.v2.data.model.Dialogue
import com.elnorel.v2.data.model.Question
import com.elnorel.v2.data.model.SurveyFeedbackResponse

fun SurveyFeedbackResponse.toSurveyFeedback(): SurveyFeedback =
    SurveyFeedback(
        status = status ?: false,
        isLive = isLive ?: false,
        surveyId = surveyId ?: "",
        projectKuid = projectKuid ?: "",
        workspaceKuid = workspaceKuid ?: "",
        storeRatingPageUrl = storeRatingPageUrl ?: "",
        surveyType = getMappedSurveyType(),
        ratingThreshold = getMappedRatingThreshold(),
        npsThreshold = getMappedNpsThreshold(),
        newFeatureThreshold = getMappedNewFeatureThreshold(),
        dialogues = getMappedDialogues(),
        questions = getMappedQuestions(),
    )

/**
 * Only the first entry counts: ["4", ...] gives 4, and a first entry that is not an integer gives
 * 0 rather than trying later entries.
 */
private fun SurveyFeedbackResponse.getMappedRatingThreshold(): Int =
    if (!ratingThreshold.isNullOrEmpty()) {
        this.ratingThreshold?.firstOrNull()?.toIntOrNull() ?: 0
    } else {
        0
    }

private fun SurveyFeedbackResponse.getMappedNewFeatureThreshold(): List<Sentiment> =
    if (!ratingThreshold.isNullOrEmpty()) {
        this.ratingThreshold
            .filter { it.isValidFeatureThreshold() }
            .map { it.getToSentiment() }
    } else {
        emptyList()
    }

/**
 * Keeps only entries of the form "a-b" with both ends in 0..10, so "7-10" becomes a Score, while
 * "7" or "7-11" is dropped.
 */
private fun SurveyFeedbackResponse.getMappedNpsThreshold(): List<Score> =
    if (!ratingThreshold.isNullOrEmpty()) {
        this.ratingThreshold
            .filter { it.isNpsRating() }
            .map { it.getToScore() }
    } else {
        emptyList()
    }

/**
 * An unknown or null surveyType falls back to AppRating instead of failing.
 */
private fun SurveyFeedbackResponse.getMappedSurveyType(): SurveyType {
    return when (surveyType) {
        SurveyType.AppRating.value -> {
            SurveyType.AppRating
        }
        SurveyType.Nps.value -> {
            SurveyType.Nps
        }
        SurveyType.NewFeature.value -> {
            SurveyType.NewFeature
        }
        SurveyType.Custom.value -> {
            SurveyType.Custom
        }
        else -> {
            SurveyType.AppRating
        }
    }
}

private fun SurveyFeedbackResponse.getMappedDialogues(): List<SurveyDialogue> =
    if (!dialogues.isNullOrEmpty()) {
        this.dialogues.map { dialogue ->
            dialogue.getToDialogue()
        }
    } else {
        emptyList()
    }

/**
 * Dialogue scores are not range-checked first, so a malformed score still yields a Score by
 * getToScore's fallbacks, and an unmatched sentiment becomes Positive.
 */
private fun Dialogue.getToDialogue(): SurveyDialogue = SurveyDialogue(score = this.score.getToScore(), sentiment = this.ratingThreshold.getToSentiment(), title = this.title ?: "", description = this.description ?: "")

private fun SurveyFeedbackResponse.getMappedQuestions(): List<SurveyQuestion> =
    if (!questions.isNullOrEmpty()) {
        this.questions.map { question ->
            question.getToQuestion()
        }
    } else {
        emptyList()
    }

private fun Question.getToQuestion(): SurveyQuestion =
    SurveyQuestion(question = this.question ?: "", answers = this.answers ?: emptyList(), type = this.type.getToQuestionType())

private fun String?.isNpsRating(): Boolean {
    return this?.isValidNpsRange() ?: false
}

/**
 * Exactly two parts are required, so "1-2-3" is rejected.
 */
private fun String.isValidNpsRange(): Boolean {
    val parts = this.split("-")
    return parts.size == 2 && parts.all { it.isValidNpsScore() }
}

private fun String.isValidNpsScore(): Boolean {
    val score = this.toIntOrNull()
    return score != null && score in 0..10
}

/**
 * For "3-x" the max part fails to parse and becomes -1, giving min 3 and max -1; input with no "-"
 * returns the default Score.
 */
fun String?.getToScore(): Score =
    if (!this.isNullOrBlank()) {
        val splitValues = this.split("-")
        // When there are more than two parts only the first two are read, so "1-2-3" gives min 1
        // and max 2.
        if (splitValues.size > 1) {
            Score(
                min = splitValues.first().toIntOrNull() ?: -1,
                max = splitValues.second().toIntOrNull() ?: -1,
            )
        } else {
            Score()
        }
    } else {
        Score()
    }

/**
 * Callers must ensure the list has at least two elements; getToScore guarantees this with its size
 * check.
 */
private fun <T> List<T>.second(): T = this[1]

private fun String?.isValidFeatureThreshold(): Boolean = this == Sentiment.Positive.value || this == Sentiment.Negative.value

/**
 * Any value that is not Negative, including null, maps to Positive.
 */
private fun String?.getToSentiment(): Sentiment =
    when (this) {
        Sentiment.Positive.value -> Sentiment.Positive
        Sentiment.Negative.value -> Sentiment.Negative
        else -> Sentiment.Positive
    }

/**
 * Null or unrecognised types default to Rating.
 */
private fun String?.getToQuestionType(): QuestionType =
    when (this) {
        QuestionType.Rating.value -> QuestionType.Rating
        QuestionType.TextForm.value -> QuestionType.TextForm
        QuestionType.MultiSelect.value -> QuestionType.MultiSelect
        QuestionType.SingleSelect.value -> QuestionType.SingleSelect
        else -> QuestionType.Rating
    }
