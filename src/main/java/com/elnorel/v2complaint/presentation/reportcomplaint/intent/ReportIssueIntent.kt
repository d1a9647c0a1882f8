/*
 * Every action the report-issue screen can send, as one sealed type so that a when over it can
 * cover each case. The objects carry no data. The data classes carry a list position, an id, a
 * picked model, file paths, URIs or a filter. Several pairs of cases differ only in name and carry
 * the same payload.
 */
package com.elnorel.v2complaint.presentation.reportcomplaint.intent

import com.elnorel.shared.data.model.Assignee
import com.elnorel.shared.data.model.AttachmentFile
import com.elnorel.shared.data.model.RecordedVoice
import com.elnorel.shared.data.model.Tag
import android.net.Uri
import com.elnorel.v2complaint.presentation.mycomplaints.FilterOption

sealed class ReportIssueIntent {
    object Default: ReportIssueIntent()
    data class OnAssigneeSelected(val assignee: Assignee) : ReportIssueIntent()
    data class OnAssigneeToggle(val position: Int) : ReportIssueIntent()
    data class OnRecordToggle(val position: Int) : ReportIssueIntent()
    data class OnAttachToggle(val position: Int) : ReportIssueIntent()
    data class OnVoiceToggle(val position: Int) : ReportIssueIntent()
    data class OnTestCaseToggle(val position: Int) : ReportIssueIntent()
    /**
     * Carries the same id-only payload as OnTestCaseRemoved; OnRemoveTag and OnTagRemoved likewise
     * both carry a Tag.
     */
    data class OnRemoveTestCase(val testCaseId: String): ReportIssueIntent()
    data class OnToggleTestCase(val position: Int) : ReportIssueIntent()
    /**
     * Carries the same filter pairs as FilterState.ApplyFilter, plus the FilterOption they belong
     * to.
     */
    data class ApplyFilter(val option: FilterOption, val filter: List<Pair<String, String>>) : ReportIssueIntent()
    /**
     * The three strings are passed as given; nothing in this type checks them.
     */
    data class SubmitComplaintReport(val bugTitle: String, val bugDescription: String, val accountNumber: String): ReportIssueIntent()

    object OnSelectAssignee : ReportIssueIntent()
    data class OnRemoveTag(val tag: Tag) : ReportIssueIntent()
    object OnSelectTag : ReportIssueIntent()
    object OnSelectTitle : ReportIssueIntent()
    data class OnTagRemoved(val tag: Tag) : ReportIssueIntent()
    data class OnTestCaseRemoved(val testCaseId: String) : ReportIssueIntent()
    object OnRemoveAssignee : ReportIssueIntent()
    data class OnTagToggle(val position: Int) : ReportIssueIntent()
    object OnStartRecording : ReportIssueIntent()
    data class OnVoiceRecorded(val voice: RecordedVoice) : ReportIssueIntent()
    object OnVoiceAction : ReportIssueIntent()
    data class OnImageDeleted(val position: Int) : ReportIssueIntent()
    data class OnImagePicked(val files: List<AttachmentFile>) : ReportIssueIntent()
    data class OnImagesSelected(val uris: List<Uri>) : ReportIssueIntent()
    data class OnEditImage(val position: Int) : ReportIssueIntent()


    data class OnLinkTestCase(val testCase: String) : ReportIssueIntent()

    /**
     * Holds the image's path before editing and the path of the edited result.
     */
    data class OnImageEdited(val oldPath: String, val newPath: String) : ReportIssueIntent()
    data class OnToolSelected(val position: Int) : ReportIssueIntent()
    data class OnTogglePreview(val showPreview: Boolean) : ReportIssueIntent()

    /**
     * Takes an index where the other toggles take a position; both are plain Ints.
     */
    data class OnRecordingToggle(val index: Int) : ReportIssueIntent()
    object OnDeleteRecording : ReportIssueIntent()
    object OnDiscardRecording : ReportIssueIntent()
    data class OnRecordingSelected(val position: Int) : ReportIssueIntent()
    object OnRecordingLocked : ReportIssueIntent()

    object OnDeleteVideo : ReportIssueIntent()
    object OnPreviewVideo : ReportIssueIntent()

    object DismissDialog : ReportIssueIntent()

    data class OnRecordProgress(val recordedTime: Int): ReportIssueIntent()

     /**
      * The three player controls are objects, so no send carries a track or a position.
      */
     object OnStartPlayer: ReportIssueIntent()
     object OnPausePlayer: ReportIssueIntent()
     object OnStopPlayer: ReportIssueIntent()
}
