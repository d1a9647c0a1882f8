/*
 * Models a bug-detail response: a success flag plus one BugDetails record whose fields are all
 * nullable, with list-like values held as comma-joined strings. Getter helpers turn those strings
 * into lists of attachments, voice notes and tags. getTags and getAssignees resolve kuids against
 * the lists held in BugReportingAndComplaintSession, so those lists must be filled before the
 * helpers can return matches. readFrom and writeTo stream both objects to and from JSON by
 * property name through Gson adapters.
 */
package com.elnorel.shared.data.model

import app.reflect.IntFieldReader
import app.reflect.IntWriter
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.elnorel.shared.data.mappers.BugStatus
import com.elnorel.shared.extensions.fiGetDurationFromAudioUrl
import com.elnorel.shared.session.BugReportingAndComplaintSession

/**
 * status defaults to false and bugDetails to an empty BugDetails, so bugDetails is never null
 * after construction.
 */
data class BugDetailsResponse(
    var status: Boolean = false,
    var bugDetails: BugDetails = BugDetails()
) {

    /**
     * Fields that hold several values, such as images, tags and audioAttachments, are
     * comma-separated strings that the getters below split.
     */
    data class BugDetails(
        var kuid: String? = null,
        var bugTitle: String? = null,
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
        var images : String? = null,
        var assignee: String? = null,
        var tags: String? = null, // tag kuid
        var videoAttachments: String? = null,
        var audioAttachments: String? = null,
        var isSignedRelease: String? = null,
    ) {
        /**
         * Takes the text before the first "|", so "Acme|X100" gives "Acme"; with no "|" the whole
         * string comes back, and null gives "".
         */
        fun getBrand(): String {
            return deviceModel?.substringBefore("|") ?: ""
        }

        /**
         * Takes the text after the last "|", so "A|B|C" gives "C" and the middle part is dropped;
         * with no "|" this returns the same whole string as getBrand.
         */
        fun getModel(): String {
            return deviceModel?.substringAfterLast("|") ?: ""
        }

        /**
         * Returns a new list each call: every comma piece of images becomes a PICTURE entry in
         * order, and any VIDEO entry follows them, so "a,b" plus a video gives three entries.
         */
        fun getScreenshots(): MutableList<AttachmentDto> {
            var screenshots = mutableListOf<AttachmentDto>()
            // Blank input gives no picture, not one entry with an empty url.
            images?.takeIf { it.isNotBlank() }?.split(",")?.forEach { imageUrl ->
                screenshots.add(
                    AttachmentDto(
                    url = imageUrl,
                    type = AttachmentType.PICTURE
                )
                )
            }

            // videoAttachments is not split or blank-checked; any non-null value becomes exactly
            // one VIDEO entry holding the whole string.
            videoAttachments?.let { videoUrl ->
                screenshots.add(
                    AttachmentDto(
                    url = videoUrl,
                    type = AttachmentType.VIDEO
                )
                )
            }

            return screenshots
        }
        /**
         * Each comma piece of audioAttachments becomes one VoiceDto whose duration comes from
         * fiGetDurationFromAudioUrl on that piece; null or blank input gives an empty list.
         */
        fun getVoiceNotes(): MutableList<VoiceDto> {
            var voiceNotes = mutableListOf<VoiceDto>()

            audioAttachments?.takeIf { it.isNotBlank() }?.let {
                it.split(",")?.forEach { audioUrl ->
                    voiceNotes.add(
                        VoiceDto(
                        url = audioUrl,
                        duration =  audioUrl.fiGetDurationFromAudioUrl()
                    )
                    )
                }
            }

            return voiceNotes
        }

        /**
         * Builds Tag objects with only kuid set and does not consult the session. trim applies to
         * the whole string before splitting, so " a,b " gives "a" and "b", while "a, b" keeps the
         * space in " b".
         */
        fun getTagKuids(): MutableList<Tag?> {
            var tags = mutableListOf<Tag?>()

            this.tags?.takeIf { it.isNotBlank() }?.let {
                it.trim().split(",")?.forEach { tagKuid ->
                    tags.add(
                        Tag(
                        kuid = tagKuid
                    )
                    )
                }
            }

            return tags
        }

        /**
         * Keeps the session's own Tag objects in the order of the tags string. A kuid with no
         * match, or a null mTags, is dropped, and a kuid repeated in the string appears twice in
         * the result.
         */
        fun getTags(): MutableList<Tag> {
            var tags = mutableListOf<Tag>()

            this.tags?.takeIf { it.isNotBlank() }?.let {
                it.trim().split(",")?.forEach { tagKuid ->
                    BugReportingAndComplaintSession.mTags?.firstOrNull { tagKuid == it.kuid }?.let { tag ->
                        tags.add(tag)
                    }
                }
            }

            return tags
        }

        /**
         * assignee holds a single kuid, so the result has at most one element: the name of the
         * first session entry with that kuid. A null assignee or no match gives an empty list.
         */
        fun getAssignees(): MutableList<String> {
            var assignees = mutableListOf<String>()

            assignee?.let { assigneeKuid ->
                BugReportingAndComplaintSession.mAssignees?.firstOrNull { assigneeKuid == it.kuid }?.let { team ->
                    assignees.add(team.name)
                }
            }

            return assignees
        }

        /**
         * Passes the possibly null resolutionStatusKuid straight to BugStatus, so any null
         * handling happens there.
         */
        fun getStatusIcon(): Int {
            return BugStatus.getStatusIcon20(resolutionStatusKuid)
        }

        fun getStatus(): String {
            return BugStatus.getStatus(resolutionStatusKuid)
        }

        /** Fills this object from a JSON object, by its property names; the app.reflect adapter calls it. */
        fun readFrom(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader) {
            // The reader must sit at the start of a JSON object; beginObject throws otherwise.
            reader.beginObject()
            // Keys absent from the JSON leave their properties at their current values.
            while (reader.hasNext()) {
                // A key that appears twice is assigned twice, so the last value wins. A JSON null
                // passes through Gson's String or Int adapter as null and clears the property.
                when (reader.nextName()) {
                    "kuid" -> kuid = gson.getAdapter(String::class.java).read(reader)
                    "bugTitle" -> bugTitle = gson.getAdapter(String::class.java).read(reader)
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
                    else -> reader.skipValue()
                }
            }
            // Consumes the closing brace so that the caller's reader is positioned after this
            // object.
            reader.endObject()
        }

        /**
         * Writes all 26 properties in a fixed order that matches the declaration order. Whether
         * null values show up as name/null pairs depends on the writer's serializeNulls setting.
         */
        fun writeTo(gson: Gson, writer: JsonWriter, intWriter: IntWriter) {
            writer.beginObject()
            writer.name("kuid")
            gson.getAdapter(String::class.java).write(writer, kuid)
            writer.name("bugTitle")
            gson.getAdapter(String::class.java).write(writer, bugTitle)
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
            // The three flag fields are written as JSON numbers through the Int adapter, while
            // every other field is written as a string.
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
            // Closes the object opened by beginObject; the calls must stay paired, or the writer
            // throws or produces malformed JSON.
            writer.endObject()
        }


    }

    /** Fills this object from a JSON object, by its property names; the app.reflect adapter calls it. */
    fun readFrom(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader) {
        // Same pattern as the nested readFrom, but only two keys are recognised, and every other
        // key is skipped whole, nested content included.
        reader.beginObject()
        while (reader.hasNext()) {
            // The "?: status" and "?: bugDetails" fallbacks keep the previous values when the JSON
            // holds null, so the non-null types and defaults survive; bugDetails is read through
            // whatever adapter Gson has for BugDetails.
            when (reader.nextName()) {
                "status" -> status = gson.getAdapter(Boolean::class.java).read(reader) ?: status
                "bugDetails" -> bugDetails = gson.getAdapter(BugDetails::class.java).read(reader) ?: bugDetails
                else -> reader.skipValue()
            }
        }
        reader.endObject()
    }

    /**
     * status is always a concrete boolean and bugDetails is never null, so both keys are written
     * with real values; bugDetails goes through Gson's BugDetails adapter.
     */
    fun writeTo(gson: Gson, writer: JsonWriter, intWriter: IntWriter) {
        writer.beginObject()
        writer.name("status")
        gson.getAdapter(Boolean::class.java).write(writer, status)
        writer.name("bugDetails")
        gson.getAdapter(BugDetails::class.java).write(writer, bugDetails)
        writer.endObject()
    }
}
