package com.elnorel.v2complaint.data.model

import com.elnorel.shared.data.mappers.BugStatus
import com.elnorel.shared.data.model.AttachmentDto
import com.elnorel.shared.data.model.AttachmentType
import com.elnorel.shared.data.model.Tag
import com.elnorel.shared.data.model.VoiceDto
import com.elnorel.shared.extensions.fiGetDurationFromAudioUrl
import com.elnorel.shared.session.BugReportingAndComplaintSession

data class ComplaintDetailsResponse(
    val status: Boolean = false,
    val complaintDetail: ComplaintDetail = ComplaintDetail()
) {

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

        /**
         * Text before the first "|". With no "|", the whole value is returned, so brand and model
         * are then equal. For example, "Samsung|SM-G991B" gives "Samsung".
         */
        val brand: String
            get() = deviceModel?.substringBefore("|") ?: ""

        /**
         * Text after the last "|", so "A|B|C" gives "C" while brand gives "A".
         */
        val model: String
            get() = deviceModel?.substringAfterLast("|") ?: ""

        /**
         * The list is rebuilt on every read, so changes to the returned list are not kept.
         * Pictures come first, then the video value as a single attachment that is not split on
         * commas.
         */
        val screenshots: MutableList<AttachmentDto>
            get() {
                val imageList = mutableListOf<AttachmentDto>()
                this.images?.let {
                    imageList.addAll(it.split(",").map { image ->
                        AttachmentDto(image, AttachmentType.PICTURE)
                    })
                }
                videoAttachments?.let {
                    imageList.add(AttachmentDto(it, AttachmentType.VIDEO))
                }
                return imageList
            }

        val voiceNotes: MutableList<VoiceDto>
            get() {
                val list = mutableListOf<VoiceDto>()
                // The blank check stops split from turning an empty value into one empty URL.
                if (audioAttachments.isNullOrBlank()) return list
                audioAttachments?.split(",")?.forEach {
                    // Duration is worked out again for every URL on each read.
                    val duration = it.fiGetDurationFromAudioUrl()
                    list.add(VoiceDto(it, duration))
                }
                return list
            }

        val tagKuids: MutableList<Tag>
            get() {
                val list = mutableListOf<Tag>()
                if (tags.isNullOrBlank()) return list
                // trim removes only outer whitespace, so spaces after commas stay part of a kuid.
                tags?.trim()?.split(",")?.forEach {
                    list.add(Tag(kuid = it))
                }
                return list
            }

        // Resolves the comma-separated tag kuids against the tags known to the session.
        fun getTags(): MutableList<Tag> {
            val list = mutableListOf<Tag>()
            if (tags.isNullOrBlank()) return list
            // Kuids not found in the session's tags are dropped, and the order follows the string.
            tags?.trim()?.split(",")?.forEach { tagKuid ->
                BugReportingAndComplaintSession.mTags.find { it.kuid == tagKuid }
                    ?.let { list.add(it) }

            }
            return list
        }

        val assignees: MutableList<String>
            get() {
                val list = mutableListOf<String>()
                // The list holds at most one name and is empty when the kuid is unknown to the
                // session.
                this.assignee?.let { assigneeKuid ->
                    BugReportingAndComplaintSession.mAssignees.find { it.kuid == assigneeKuid }
                        ?.let {
                            list.add(it.name)
                        }
                }
                return list
            }

        val statusIcon: Int
            get() = BugStatus.getStatusIcon20(resolutionStatusKuid)

        val status: String
            get() = BugStatus.getStatus(resolutionStatusKuid)

    }
}
