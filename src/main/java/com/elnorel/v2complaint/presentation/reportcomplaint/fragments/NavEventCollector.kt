/*
 * Routes navigation events from the report screen to fragment actions. Video previews open
 * directly. Assignee, tag and title pickers open only when the session holds matching data;
 * otherwise an error dialog names what is missing. Other event types are ignored.
 */
package com.elnorel.v2complaint.presentation.reportcomplaint.fragments

import com.elnorel.shared.data.model.AttachmentDto
import com.elnorel.shared.data.model.AttachmentType
import com.elnorel.shared.session.BugReportingAndComplaintSession
import com.elnorel.v2complaint.presentation.reportcomplaint.intent.ReportNavEvent
import kotlinx.coroutines.flow.FlowCollector

private class NavEventCollector(private val fragment: ReportIssueFragmentComplaint) : FlowCollector<ReportNavEvent> {
    override suspend fun emit(value: ReportNavEvent) {
        // For PreviewVideo, the raw video path is wrapped in an AttachmentDto of type VIDEO before
        // it is handed to the preview.
        when (value) {
            is ReportNavEvent.PreviewVideo -> fragment.onPreviewVideo(
                AttachmentDto(value.videoPath, AttachmentType.VIDEO)
            )

            is ReportNavEvent.SelectAssignee -> {
                // run makes the session object the receiver, so hasAssignees is checked on the
                // session; the same guard pattern is used for tags and titles below.
                BugReportingAndComplaintSession.run {
                    if (hasAssignees())
                        fragment.openAssigneeSelection(value)
                    else fragment.showErrorDialog("No Data", "Assignees are not available")
                }
            }

            is ReportNavEvent.SelectTag -> {
                BugReportingAndComplaintSession.run {
                    if (hasTags())
                        fragment.openTagSelection(value)
                    else fragment.showErrorDialog("No Data", "Tags are not available")
                }
            }

            is ReportNavEvent.SelectTitle -> {
                BugReportingAndComplaintSession.run {
                    if (hasComplaintTitles())
                        fragment.openTitleSelection(value)
                    else fragment.showErrorDialog("No Data", "Titles are not available")
                }
            }

            else -> {}
        }
    }

}
