/*
 * Holds one question, its answer options and its type, which defaults to Rating.
 */
package com.elnorel.network.model

data class SurveyQuestion(
    val question: String = "",
    val answers: List<String> = listOf(),
    val type: QuestionType = QuestionType.Rating
)
