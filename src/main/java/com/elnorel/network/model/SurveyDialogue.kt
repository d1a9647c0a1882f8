/*
 * Holds one dialogue's score, sentiment, title and description, all with defaults.
 */
package com.elnorel.network.model

data class SurveyDialogue(
    val score: Score = Score(),
    val sentiment: Sentiment = Sentiment.Positive,
    val title: String = "",
    val description: String = ""
)
