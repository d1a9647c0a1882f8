package com.elnorel.shared.data.model

import com.elnorel.shared.data.mappers.BugStatus
import com.elnorel.shared.extensions.fiGetDurationFromAudioUrl
import com.elnorel.shared.session.BugReportingAndComplaintSession

data class BugDetailsResponse(
    var status: Boolean = false,
    var bugDetails: BugDetails = BugDetails()
) {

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
        fun getBrand(): String {
            return deviceModel?.substringBefore("|") ?: ""
        }

        fun getModel(): String {
            // Both getters split on "|": "A|B|C" gives brand "A" and model "C", and the middle
            // part is dropped. Without a "|", both return the whole string.
            return deviceModel?.substringAfterLast("|") ?: ""
        }

        fun getScreenshots(): MutableList<AttachmentDto?> {
            var screenshots = mutableListOf<AttachmentDto?>()
            // There is no blank check here, so an empty images string still yields one picture
            // with an empty url.
            images?.split(",")?.forEach { imageUrl ->
                screenshots.add(
                    AttachmentDto(
                    url = imageUrl,
                    type = AttachmentType.PICTURE
                )
                )
            }

            // The video string is added as a single attachment without splitting, so a
            // comma-separated value stays one entry, and even an empty string is added.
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
        fun getVoiceNotes(): MutableList<VoiceDto?> {
            var voiceNotes = mutableListOf<VoiceDto?>()

            // Blank input gives an empty list, not one entry with an empty url.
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

        fun getTags(): MutableList<Tag?> {
            var tags = mutableListOf<Tag?>()

            // Only the whole string is trimmed, so spaces after commas stay in each kuid. Kuids
            // not found in the session tags, or all of them when the session list is null, are
            // dropped.
            this.tags?.takeIf { it.isNotBlank() }?.let {
                it.trim().split(",")?.forEach { tagKuid ->
                    BugReportingAndComplaintSession.mTags?.firstOrNull { tagKuid == it.kuid }?.let { tag ->
                        tags.add(tag)
                    }
                }
            }

            return tags
        }

        fun getAssignees(): MutableList<String?> {
            var assignees = mutableListOf<String?>()

            // This gives at most one name, and an empty list when the kuid has no match in the
            // session assignees.
            assignee?.let { assigneeKuid ->
                BugReportingAndComplaintSession.mAssignees?.firstOrNull { assigneeKuid == it.kuid }?.let { team ->
                    assignees.add(team.name)
                }
            }

            return assignees
        }

        fun getStatusIcon(): Int {
            return BugStatus.getStatusIcon20(resolutionStatusKuid)
        }

        fun getStatus(): String {
            return BugStatus.getStatus(resolutionStatusKuid)
        }


    }
}
