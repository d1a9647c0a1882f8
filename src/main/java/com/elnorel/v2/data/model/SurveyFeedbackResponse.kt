package com.elnorel.v2.data.model

import app.reflect.FieldsByName
import app.reflect.IntFieldReader
import app.reflect.IntWriter
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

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
) {
    fun readFrom(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader?) = FieldsByName.read(reader, this)

    fun writeTo(gson: Gson, writer: JsonWriter, intWriter: IntWriter?) = FieldsByName.write(writer, this)
}
