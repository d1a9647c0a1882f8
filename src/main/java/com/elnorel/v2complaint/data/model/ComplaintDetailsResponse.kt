/*
 * Models a complaint-details reply: an outer wrapper holds a success flag and a nested detail
 * record. Each class reads and writes its own JSON, one property name at a time, through Gson
 * streams. The detail record keeps most values as flat strings. Its computed properties turn those
 * strings into lists and display values: comma-joined image, audio and tag values, and a
 * "|"-joined device model. Tags, assignees and status labels are resolved through
 * BugReportingAndComplaintSession or BugStatus, so those results depend on state held there when
 * the property is read.
 */
package com.elnorel.v2complaint.data.model

import app.reflect.IntFieldReader
import app.reflect.IntWriter
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.elnorel.shared.data.mappers.BugStatus
import com.elnorel.shared.data.model.AttachmentDto
import com.elnorel.shared.data.model.AttachmentType
import com.elnorel.shared.data.model.Tag
import com.elnorel.shared.data.model.VoiceDto
import com.elnorel.shared.extensions.fiGetDurationFromAudioUrl
import com.elnorel.shared.session.BugReportingAndComplaintSession

/**
 * Both properties have defaults, so a reply without "status" or "complaintDetail" still leaves a
 * non-null false flag and an empty detail record.
 */
data class ComplaintDetailsResponse(
    var status: Boolean = false,
    var complaintDetail: ComplaintDetail = ComplaintDetail()
) {

    /** Fills this object from a JSON object, by its property names; the app.reflect adapter calls it. */
    fun readFrom(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader) {
        // JsonReader throws if the next token is not an object, so this expects the reader to sit
        // exactly at the wrapper's opening brace.
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may come in any order, and unknown keys are skipped. A repeated key is read
            // again, and the last value wins. For "status" and "complaintDetail", a JSON null
            // makes the adapter return null, and the elvis keeps the current value instead.
            when (reader.nextName()) {
                "status" -> status = gson.getAdapter(Boolean::class.java).read(reader) ?: status
                "complaintDetail" -> complaintDetail = gson.getAdapter(ComplaintDetail::class.java).read(reader) ?: complaintDetail
                else -> reader.skipValue()
            }
        }
        // This closes the object opened above, which leaves the reader positioned after the
        // wrapper for whoever called it.
        reader.endObject()
    }

    /**
     * Both keys are always written, in this fixed order, with the nested record delegated to the
     * ComplaintDetail adapter.
     */
    fun writeTo(gson: Gson, writer: JsonWriter, intWriter: IntWriter) {
        writer.beginObject()
        writer.name("status")
        gson.getAdapter(Boolean::class.java).write(writer, status)
        writer.name("complaintDetail")
        gson.getAdapter(ComplaintDetail::class.java).write(writer, complaintDetail)
        writer.endObject()
    }

    /**
     * Every field is nullable with a null default, so any key missing from the JSON stays null.
     * The three device flags are held as Int, not Boolean.
     */
    data class ComplaintDetail(
        var kuid: String? = null,
        var complaintTitle: String? = null,
        var description: String? = null,
        var hostAppVersion: String? = null,
        var deviceOS: String? = null,
        var deviceModel: String? = null,
        var appPackageId: String? = null,
        var batteryLevel: String? = null,
        var createdAt: String? = null,
        var deviceId: String? = null,
        var freeDisk: String? = null,
        var freeMemory: String? = null,
        var isEmulator: Int? = null,
        var isOnBattery: Int? = null,
        var isRooted: Int? = null,
        var reporteeEmail: String? = null,
        var reporteeName: String? = null,
        var sdkVersionId: String? = null,
        var userActivityLogs: String? = null,
        var resolutionStatusKuid: String? = null,
        var images: String? = null,
        var assignee: String? = null,
        var tags: String? = null,
        var videoAttachments: String? = null,
        var audioAttachments: String? = null,
        var isSignedRelease: String? = null,
        var remarks: String? = null
    ) {

        /** Fills this object from a JSON object, by its property names; the app.reflect adapter calls it. */
        fun readFrom(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader) {
            // Unlike the wrapper, this has no elvis fallback. A JSON null for a known key
            // overwrites the field with null, while an absent key leaves the field as it was.
            reader.beginObject()
            while (reader.hasNext()) {
                // The "isEmulator", "isOnBattery" and "isRooted" keys go through Gson's Int
                // adapter. A value that cannot be read as an int makes it throw instead of storing
                // null.
                when (reader.nextName()) {
                    "kuid" -> kuid = gson.getAdapter(String::class.java).read(reader)
                    "complaintTitle" -> complaintTitle = gson.getAdapter(String::class.java).read(reader)
                    "description" -> description = gson.getAdapter(String::class.java).read(reader)
                    "hostAppVersion" -> hostAppVersion = gson.getAdapter(String::class.java).read(reader)
                    "deviceOS" -> deviceOS = gson.getAdapter(String::class.java).read(reader)
                    "deviceModel" -> deviceModel = gson.getAdapter(String::class.java).read(reader)
                    "appPackageId" -> appPackageId = gson.getAdapter(String::class.java).read(reader)
                    "batteryLevel" -> batteryLevel = gson.getAdapter(String::class.java).read(reader)
                    "createdAt" -> createdAt = gson.getAdapter(String::class.java).read(reader)
                    "deviceId" -> deviceId = gson.getAdapter(String::class.java).read(reader)
                    "freeDisk" -> freeDisk = gson.getAdapter(String::class.java).read(reader)
                    "freeMemory" -> freeMemory = gson.getAdapter(String::class.java).read(reader)
                    "isEmulator" -> isEmulator = gson.getAdapter(Int::class.java).read(reader)
                    "isOnBattery" -> isOnBattery = gson.getAdapter(Int::class.java).read(reader)
                    "isRooted" -> isRooted = gson.getAdapter(Int::class.java).read(reader)
                    "reporteeEmail" -> reporteeEmail = gson.getAdapter(String::class.java).read(reader)
                    "reporteeName" -> reporteeName = gson.getAdapter(String::class.java).read(reader)
                    "sdkVersionId" -> sdkVersionId = gson.getAdapter(String::class.java).read(reader)
                    "userActivityLogs" -> userActivityLogs = gson.getAdapter(String::class.java).read(reader)
                    "resolutionStatusKuid" -> resolutionStatusKuid = gson.getAdapter(String::class.java).read(reader)
                    "images" -> images = gson.getAdapter(String::class.java).read(reader)
                    "assignee" -> assignee = gson.getAdapter(String::class.java).read(reader)
                    "tags" -> tags = gson.getAdapter(String::class.java).read(reader)
                    "videoAttachments" -> videoAttachments = gson.getAdapter(String::class.java).read(reader)
                    "audioAttachments" -> audioAttachments = gson.getAdapter(String::class.java).read(reader)
                    "isSignedRelease" -> isSignedRelease = gson.getAdapter(String::class.java).read(reader)
                    "remarks" -> remarks = gson.getAdapter(String::class.java).read(reader)
                    else -> reader.skipValue()
                }
            }
            // This must pair with the beginObject above, or the caller's reader is left inside
            // this object.
            reader.endObject()
        }

        /**
         * Every field is written in declaration order, nulls included. Whether a null comes out as
         * "key": null or is dropped depends on the JsonWriter's serializeNulls setting.
         */
        fun writeTo(gson: Gson, writer: JsonWriter, intWriter: IntWriter) {
            writer.beginObject()
            writer.name("kuid")
            gson.getAdapter(String::class.java).write(writer, kuid)
            writer.name("complaintTitle")
            gson.getAdapter(String::class.java).write(writer, complaintTitle)
            writer.name("description")
            gson.getAdapter(String::class.java).write(writer, description)
            writer.name("hostAppVersion")
            gson.getAdapter(String::class.java).write(writer, hostAppVersion)
            writer.name("deviceOS")
            gson.getAdapter(String::class.java).write(writer, deviceOS)
            writer.name("deviceModel")
            gson.getAdapter(String::class.java).write(writer, deviceModel)
            writer.name("appPackageId")
            gson.getAdapter(String::class.java).write(writer, appPackageId)
            writer.name("batteryLevel")
            gson.getAdapter(String::class.java).write(writer, batteryLevel)
            writer.name("createdAt")
            gson.getAdapter(String::class.java).write(writer, createdAt)
            writer.name("deviceId")
            gson.getAdapter(String::class.java).write(writer, deviceId)
            writer.name("freeDisk")
            gson.getAdapter(String::class.java).write(writer, freeDisk)
            writer.name("freeMemory")
            gson.getAdapter(String::class.java).write(writer, freeMemory)
            writer.name("isEmulator")
            // The device flags are written with the Int adapter to match how readFrom parsed them.
            gson.getAdapter(Int::class.java).write(writer, isEmulator)
            writer.name("isOnBattery")
            gson.getAdapter(Int::class.java).write(writer, isOnBattery)
            writer.name("isRooted")
            gson.getAdapter(Int::class.java).write(writer, isRooted)
            writer.name("reporteeEmail")
            gson.getAdapter(String::class.java).write(writer, reporteeEmail)
            writer.name("reporteeName")
            gson.getAdapter(String::class.java).write(writer, reporteeName)
            writer.name("sdkVersionId")
            gson.getAdapter(String::class.java).write(writer, sdkVersionId)
            writer.name("userActivityLogs")
            gson.getAdapter(String::class.java).write(writer, userActivityLogs)
            writer.name("resolutionStatusKuid")
            gson.getAdapter(String::class.java).write(writer, resolutionStatusKuid)
            writer.name("images")
            gson.getAdapter(String::class.java).write(writer, images)
            writer.name("assignee")
            gson.getAdapter(String::class.java).write(writer, assignee)
            writer.name("tags")
            gson.getAdapter(String::class.java).write(writer, tags)
            writer.name("videoAttachments")
            gson.getAdapter(String::class.java).write(writer, videoAttachments)
            writer.name("audioAttachments")
            gson.getAdapter(String::class.java).write(writer, audioAttachments)
            writer.name("isSignedRelease")
            gson.getAdapter(String::class.java).write(writer, isSignedRelease)
            writer.name("remarks")
            gson.getAdapter(String::class.java).write(writer, remarks)
            writer.endObject()
        }

        /**
         * This is the text before the first "|". For example, "Samsung|SM-G991B" gives "Samsung".
         * A value with no "|" is returned whole, and null gives "".
         */
        val brand: String
            get() = deviceModel?.substringBefore("|") ?: ""

        /**
         * This is the text after the last "|". For "a|b|c" it gives "c", so middle parts are never
         * shown. With no "|", the whole value is returned, so brand and model are then equal.
         */
        val model: String
            get() = deviceModel?.substringAfterLast("|") ?: ""

        /**
         * A new list is built on every read, so adding to or removing from the result does not
         * change this record.
         */
        val screenshots: MutableList<AttachmentDto>
            get() {
                val imageList = mutableListOf<AttachmentDto>()
                // A null or blank images value adds no pictures. Parts are not trimmed, so "a.png,
                // b.png" yields " b.png", and "a,,b" yields an empty-path entry.
                this.images?.takeIf { it.isNotBlank() }?.let {
                    imageList.addAll(it.split(",").map { image ->
                        AttachmentDto(image, AttachmentType.PICTURE)
                    })
                }
                // The video value is not split on commas; it becomes a single VIDEO entry and is
                // checked only for null.
                videoAttachments?.let {
                    imageList.add(AttachmentDto(it, AttachmentType.VIDEO))
                }
                // Pictures always come before the video in the returned list.
                return imageList
            }

        val voiceNotes: MutableList<VoiceDto>
            get() {
                val list = mutableListOf<VoiceDto>()
                // A null or blank value returns an empty list before any splitting or duration
                // lookup.
                if (audioAttachments.isNullOrBlank()) return list
                // Each comma part becomes one VoiceDto, with its duration taken from
                // fiGetDurationFromAudioUrl on that part.
                audioAttachments?.split(",")?.forEach {
                    val duration = it.fiGetDurationFromAudioUrl()
                    list.add(VoiceDto(it, duration))
                }
                return list
            }

        /**
         * This builds Tag objects that carry only a kuid, without consulting the session. Trim
         * applies to the whole string, not to each part, so " a, b " gives "a" and " b".
         */
        val tagKuids: MutableList<Tag>
            get() {
                val list = mutableListOf<Tag>()
                if (tags.isNullOrBlank()) return list
                tags?.trim()?.split(",")?.forEach {
                    list.add(Tag(kuid = it))
                }
                return list
            }

        // Resolves the comma-separated tag kuids against the tags known to the session.
        fun getTags(): MutableList<Tag> {
            // Only kuids found in the session's mTags are returned, as the session's own Tag
            // objects. Unmatched kuids are dropped, so an empty or not-yet-loaded session gives an
            // empty list. Order follows the tags string, and a repeated kuid adds the same tag
            // twice.
            val list = mutableListOf<Tag>()
            if (tags.isNullOrBlank()) return list
            tags?.trim()?.split(",")?.forEach { tagKuid ->
                BugReportingAndComplaintSession.mTags.find { it.kuid == tagKuid }
                    ?.let { list.add(it) }

            }
            return list
        }

        val assignees: MutableList<String>
            get() {
                // This holds at most one name, because the assignee value is matched whole against
                // each kuid rather than split. A null assignee, or no match in mAssignees, gives
                // an empty list.
                val list = mutableListOf<String>()
                this.assignee?.let { assigneeKuid ->
                    BugReportingAndComplaintSession.mAssignees.find { it.kuid == assigneeKuid }
                        ?.let {
                            list.add(it.name)
                        }
                }
                return list
            }

        /**
         * The resolutionStatusKuid may be null here; how a null or unknown kuid maps to an icon is
         * decided by BugStatus.
         */
        val statusIcon: Int
            get() = BugStatus.getStatusIcon20(resolutionStatusKuid)

        /**
         * The label comes from BugStatus for the same kuid as statusIcon, so the label and icon
         * are resolved from one shared field.
         */
        val status: String
            get() = BugStatus.getStatus(resolutionStatusKuid)

    }
}
