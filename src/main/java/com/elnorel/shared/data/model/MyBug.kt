package com.elnorel.shared.data.model

import android.os.Parcelable
import com.elnorel.shared.data.mappers.BugStatus
import com.elnorel.shared.extensions.fiSplitAndCount
import kotlinx.parcelize.Parcelize

@Parcelize
data class MyBug(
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
    val attachmentCount get() = screenshotCount.plus(audioCount).plus(videoCount)
    val screenshotCount get() = images.fiSplitAndCount()
    val audioCount get() = audioAttachments.fiSplitAndCount()
    val videoCount get() = videoAttachments.fiSplitAndCount()
    val tagsCount get() = tags.fiSplitAndCount()
    /**
     * Any non-null assignedTo, including the default "", counts as one.
     */
    val assigneeCount get() = assignedTo?.let { 1 } ?: 0
    /**
     * Each read builds a new list, so changes to it are never kept.
     */
    private val screenshots : MutableList<AttachmentDto>
        get() = mutableListOf<AttachmentDto>().apply {
            // An empty images string still splits into one empty entry, so the default "" yields
            // one PICTURE item; only null yields none.
            images?.split(",")?.map { AttachmentDto(it, AttachmentType.PICTURE) }?.let { addAll(it.toList()) }
        }

    private val videos: MutableList<AttachmentDto>
        get() = mutableListOf<AttachmentDto>().apply {
            videoAttachments?.split(",")?.map { AttachmentDto(it, AttachmentType.VIDEO) }?.let { addAll(it.toList()) }
        }

    /**
     * Audio attachments count toward attachmentCount but are never listed here; this holds
     * screenshots first, then videos.
     */
    val attachmentList: List<AttachmentDto> get() = screenshots + videos

    val statusIcon: Int
        get() = BugStatus.getStatusIcon20(resolutionStatusKuid)
}
