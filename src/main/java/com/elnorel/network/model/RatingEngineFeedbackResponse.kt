/*
 * Holds rating-flow settings and screen texts, with helpers that split the known-issues string and
 * map the UI mode string to a sealed type. readJson and writeJson stream the same eleven fields by
 * name through Gson adapters. When reading, a JSON null leaves each non-null property at its
 * current value, while the five nullable properties take null.
 */
package com.elnorel.network.model

import app.reflect.IntFieldReader
import app.reflect.IntWriter
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

data class RatingEngineFeedbackResponse(
    var status: Boolean = false,
    var unhappyThreshold: Int = 0,
    var knownIssuesList: String = "",
    var allowCustomInput: Int = 0,
    var shouldHappyRate: Int = 0,
    var storeRatingPageUrl: String = "",
    var uiMode: String? = "",
    var screen1_title: String? = "",
    var screen1_subtext: String? = "",
    var screen2_title: String? = "",
    var screen2_subtext: String? = ""
) {
    /**
     * Rendering choice derived from uiMode by getUiModeType; None covers null and any unrecognised
     * value.
     */
    sealed class UiMode {
        object FullScreen: UiMode()
        object BottomSheet: UiMode()
        object None: UiMode()
    }

    /**
     * Example: "a|b" gives [a, b], and "a||b" gives [a, "", b], since segments are neither trimmed
     * nor filtered.
     */
    fun getKnownIssuesAsList(): List<String> = this.knownIssuesList.splitBy("|")

    private fun String?.splitBy(delimiter: String): List<String> {
        return this?.let {
            // The emptiness check matters because splitting an empty string yields one empty
            // element, not an empty list.
            if (this.isNotEmpty()) {
                it.split(delimiter)
            } else emptyList()
        }?: emptyList()
    }

    /**
     * Matching is exact and case-sensitive, so "Bottom_Sheet" or a null uiMode both resolve to
     * None.
     */
    fun getUiModeType(): UiMode {
        return when(this.uiMode) {
            "full_screen_activity" -> UiMode.FullScreen
            "bottom_sheet" -> UiMode.BottomSheet
            else -> UiMode.None
        }
    }

    /** Fills this object from a JSON object, by its property names; the app.reflect adapter calls it. */
    fun readJson(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader) {
        // The reader must be positioned at an object start, otherwise JsonReader throws.
        reader.beginObject()
        while (reader.hasNext()) {
            // Names must match the property names exactly; fields may come in any order, a
            // repeated name overwrites the earlier value, and unknown names are skipped.
            when (reader.nextName()) {
                "status" -> status = gson.getAdapter(Boolean::class.java).read(reader) ?: status
                "unhappyThreshold" -> unhappyThreshold = gson.getAdapter(Int::class.java).read(reader) ?: unhappyThreshold
                "knownIssuesList" -> knownIssuesList = gson.getAdapter(String::class.java).read(reader) ?: knownIssuesList
                "allowCustomInput" -> allowCustomInput = gson.getAdapter(Int::class.java).read(reader) ?: allowCustomInput
                "shouldHappyRate" -> shouldHappyRate = gson.getAdapter(Int::class.java).read(reader) ?: shouldHappyRate
                "storeRatingPageUrl" -> storeRatingPageUrl = gson.getAdapter(String::class.java).read(reader) ?: storeRatingPageUrl
                "uiMode" -> uiMode = gson.getAdapter(String::class.java).read(reader)
                "screen1_title" -> screen1_title = gson.getAdapter(String::class.java).read(reader)
                "screen1_subtext" -> screen1_subtext = gson.getAdapter(String::class.java).read(reader)
                "screen2_title" -> screen2_title = gson.getAdapter(String::class.java).read(reader)
                "screen2_subtext" -> screen2_subtext = gson.getAdapter(String::class.java).read(reader)
                else -> reader.skipValue()
            }
        }
        // Consumes the closing brace so the caller's reader continues just after this object.
        reader.endObject()
    }

    /**
     * Writes all eleven fields in declaration order; nulls go through the adapter, so whether they
     * appear depends on the writer's serializeNulls setting.
     */
    fun writeJson(gson: Gson, writer: JsonWriter, intWriter: IntWriter) {
        writer.beginObject()
        writer.name("status")
        gson.getAdapter(Boolean::class.java).write(writer, status)
        writer.name("unhappyThreshold")
        gson.getAdapter(Int::class.java).write(writer, unhappyThreshold)
        writer.name("knownIssuesList")
        gson.getAdapter(String::class.java).write(writer, knownIssuesList)
        writer.name("allowCustomInput")
        gson.getAdapter(Int::class.java).write(writer, allowCustomInput)
        writer.name("shouldHappyRate")
        gson.getAdapter(Int::class.java).write(writer, shouldHappyRate)
        writer.name("storeRatingPageUrl")
        gson.getAdapter(String::class.java).write(writer, storeRatingPageUrl)
        writer.name("uiMode")
        // The raw uiMode string is written, not the mapped UiMode, so a round trip through
        // readJson keeps unrecognised values intact.
        gson.getAdapter(String::class.java).write(writer, uiMode)
        writer.name("screen1_title")
        gson.getAdapter(String::class.java).write(writer, screen1_title)
        writer.name("screen1_subtext")
        gson.getAdapter(String::class.java).write(writer, screen1_subtext)
        writer.name("screen2_title")
        gson.getAdapter(String::class.java).write(writer, screen2_title)
        writer.name("screen2_subtext")
        gson.getAdapter(String::class.java).write(writer, screen2_subtext)
        writer.endObject()
    }
}
