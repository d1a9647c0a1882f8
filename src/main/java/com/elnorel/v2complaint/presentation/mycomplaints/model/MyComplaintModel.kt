/*
 * Holds one complaint record whose multi-value fields are stored as comma-separated strings.
 * readJson and writeJson map it to and from a JSON object keyed by property names, and @Parcelize
 * lets it travel as a Parcelable. The getters below recompute counts, attachment lists and a
 * status icon from the current var values on every access; nothing is cached.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.model

import app.reflect.IntFieldReader
import app.reflect.IntWriter
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import android.os.Parcelable
import com.elnorel.shared.data.mappers.BugStatus
import com.elnorel.shared.data.model.AttachmentDto
import com.elnorel.shared.data.model.AttachmentType
import com.elnorel.shared.extensions.fiSplitAndCount
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code from the ten constructor properties, so the derived getters
 * below are not written to the parcel.
 */
@Parcelize
data class MyComplaintModel(
    var kuid: String = "",
    var bugTitle: String = "",
    var description: String = "",
    var tags: String? = "",
    var videoAttachments: String? = "",
    var audioAttachments: String? = "",
    var images: String? = "",
    var appPackageId: String = "",
    var resolutionStatusKuid: String? = "",
    var assignedTo: String? = ""
) : Parcelable {
    /** Fills this object from a JSON object, by its property names; the app.reflect adapter calls it. */
    fun readJson(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader) {
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order. A JSON null for a non-null field keeps the current
            // value, so "kuid": null leaves kuid unchanged, while nullable fields take the null.
            // Unknown keys are skipped.
            when (reader.nextName()) {
                "kuid" -> kuid = gson.getAdapter(String::class.java).read(reader) ?: kuid
                "bugTitle" -> bugTitle = gson.getAdapter(String::class.java).read(reader) ?: bugTitle
                "description" -> description = gson.getAdapter(String::class.java).read(reader) ?: description
                "tags" -> tags = gson.getAdapter(String::class.java).read(reader)
                "videoAttachments" -> videoAttachments = gson.getAdapter(String::class.java).read(reader)
                "audioAttachments" -> audioAttachments = gson.getAdapter(String::class.java).read(reader)
                "images" -> images = gson.getAdapter(String::class.java).read(reader)
                "appPackageId" -> appPackageId = gson.getAdapter(String::class.java).read(reader) ?: appPackageId
                "resolutionStatusKuid" -> resolutionStatusKuid = gson.getAdapter(String::class.java).read(reader)
                "assignedTo" -> assignedTo = gson.getAdapter(String::class.java).read(reader)
                else -> reader.skipValue()
            }
        }
        // Consumes the closing brace so the caller's reader continues after this object.
        reader.endObject()
    }

    /**
     * Writes all ten keys in constructor order through the String adapter; nullable fields are
     * passed to it as they are.
     */
    fun writeJson(gson: Gson, writer: JsonWriter, intWriter: IntWriter) {
        writer.beginObject()
        writer.name("kuid")
        gson.getAdapter(String::class.java).write(writer, kuid)
        writer.name("bugTitle")
        gson.getAdapter(String::class.java).write(writer, bugTitle)
        writer.name("description")
        gson.getAdapter(String::class.java).write(writer, description)
        writer.name("tags")
        gson.getAdapter(String::class.java).write(writer, tags)
        writer.name("videoAttachments")
        gson.getAdapter(String::class.java).write(writer, videoAttachments)
        writer.name("audioAttachments")
        gson.getAdapter(String::class.java).write(writer, audioAttachments)
        writer.name("images")
        gson.getAdapter(String::class.java).write(writer, images)
        writer.name("appPackageId")
        gson.getAdapter(String::class.java).write(writer, appPackageId)
        writer.name("resolutionStatusKuid")
        gson.getAdapter(String::class.java).write(writer, resolutionStatusKuid)
        writer.name("assignedTo")
        gson.getAdapter(String::class.java).write(writer, assignedTo)
        writer.endObject()
    }

    /**
     * The counts come from fiSplitAndCount on the raw strings, so what null or "" yields here
     * depends on that extension.
     */
    val attachmentCount get() = screenshotCount.plus(audioCount).plus(videoCount)
    val screenshotCount get() = images.fiSplitAndCount()
    val audioCount get() = audioAttachments.fiSplitAndCount()
    val videoCount get() = videoAttachments.fiSplitAndCount()
    val tagsCount get() = tags.fiSplitAndCount()
    /**
     * Any non-null value counts as 1, including the default empty string; only null gives 0.
     */
    val assigneeCount get() = assignedTo?.let { 1 } ?: 0
    /**
     * A new list is built on each access: "a.png,,b.png" splits into three entries, the empty one
     * is dropped, and two PICTURE items remain.
     */
    private val screenshots : MutableList<AttachmentDto>
        get() = mutableListOf<AttachmentDto>().apply {
            // Empty entries are skipped, so the default "" and null both yield no PICTURE items.
            images?.split(",")?.filter { it.isNotEmpty() }?.map { AttachmentDto(it, AttachmentType.PICTURE) }?.let { addAll(it.toList()) }
        }

    private val videos: MutableList<AttachmentDto>
        get() = mutableListOf<AttachmentDto>().apply {
            // Parsed the same way as screenshots but tagged VIDEO.
            videoAttachments?.split(",")?.filter { it.isNotEmpty() }?.map { AttachmentDto(it, AttachmentType.VIDEO) }?.let { addAll(it.toList()) }
        }

    /**
     * Pictures come first, then videos; audioAttachments is counted in attachmentCount but adds
     * nothing here.
     */
    val attachmentList: List<AttachmentDto> get() = screenshots + videos

    /**
     * Looked up on each access from resolutionStatusKuid, which may be null or "".
     */
    val statusIcon: Int
        get() = BugStatus.getStatusIcon20(resolutionStatusKuid)
}
