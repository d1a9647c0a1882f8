package com.elnorel.v2.data.model

import app.reflect.DialogueListToken
import app.reflect.IntFieldReader
import app.reflect.IntWriter
import app.reflect.QuestionListToken
import app.reflect.StringListToken
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * The survey the service asks the app to show; toSurveyFeedback maps it to the screen model.
 * ratingThreshold holds plain ratings ("4"), NPS ranges ("0-6") or sentiments.
 */
data class SurveyFeedbackResponse(
    var status: Boolean? = false,
    var isLive: Boolean? = false,
    var surveyId: String? = "",
    var projectKuid: String? = "",
    var workspaceKuid: String? = "",
    var storeRatingPageUrl: String? = "",
    var surveyType: String? = "",
    var ratingThreshold: List<String?>? = emptyList(),
    var dialogues: List<Dialogue>? = emptyList(),
    var questions: List<Question>? = emptyList()
) {
    /** Fills this object from a JSON object, by its property names; the app.reflect adapter calls it. */
    fun readFrom(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader) {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "status" -> status = gson.getAdapter(Boolean::class.javaObjectType).read(reader)
                "isLive" -> isLive = gson.getAdapter(Boolean::class.javaObjectType).read(reader)
                "surveyId" -> surveyId = gson.getAdapter(String::class.java).read(reader)
                "projectKuid" -> projectKuid = gson.getAdapter(String::class.java).read(reader)
                "workspaceKuid" -> workspaceKuid = gson.getAdapter(String::class.java).read(reader)
                "storeRatingPageUrl" -> storeRatingPageUrl = gson.getAdapter(String::class.java).read(reader)
                "surveyType" -> surveyType = gson.getAdapter(String::class.java).read(reader)
                "ratingThreshold" -> ratingThreshold = gson.getAdapter(StringListToken()).read(reader)
                "dialogues" -> dialogues = gson.getAdapter(DialogueListToken()).read(reader)
                "questions" -> questions = gson.getAdapter(QuestionListToken()).read(reader)
                else -> reader.skipValue()
            }
        }
        reader.endObject()
    }

    fun writeTo(gson: Gson, writer: JsonWriter, intWriter: IntWriter) {
        writer.beginObject()
        writer.name("status")
        gson.getAdapter(Boolean::class.javaObjectType).write(writer, status)
        writer.name("isLive")
        gson.getAdapter(Boolean::class.javaObjectType).write(writer, isLive)
        writer.name("surveyId")
        gson.getAdapter(String::class.java).write(writer, surveyId)
        writer.name("projectKuid")
        gson.getAdapter(String::class.java).write(writer, projectKuid)
        writer.name("workspaceKuid")
        gson.getAdapter(String::class.java).write(writer, workspaceKuid)
        writer.name("storeRatingPageUrl")
        gson.getAdapter(String::class.java).write(writer, storeRatingPageUrl)
        writer.name("surveyType")
        gson.getAdapter(String::class.java).write(writer, surveyType)
        writer.name("ratingThreshold")
        @Suppress("UNCHECKED_CAST")
        gson.getAdapter(StringListToken()).write(writer, ratingThreshold as List<String>?)
        writer.name("dialogues")
        gson.getAdapter(DialogueListToken()).write(writer, dialogues)
        writer.name("questions")
        gson.getAdapter(QuestionListToken()).write(writer, questions)
        writer.endObject()
    }
}
