/*
 * Turns navigation events from a flow into fragment actions. A video preview opens the recorded
 * path as a video attachment. Assignee and tag selection open their pickers only when the session
 * holds that data, and otherwise show a no-data error dialog. Other event types are ignored.
 */
package com.elnorel.v2.presentation.reportissue.fragments

import com.elnorel.shared.data.model.AttachmentDto
import com.elnorel.shared.data.model.AttachmentType
import com.elnorel.shared.session.BugReportingAndComplaintSession
import com.elnorel.v2.presentation.reportissue.intent.ReportNavEvent
import kotlinx.coroutines.flow.FlowCollector

private class NavEventCollector(private val fragment: ReportIssueFragment) :
    FlowCollector<ReportNavEvent> {
    override suspend fun emit(value: ReportNavEvent) {
        when (value) {
            is ReportNavEvent.PreviewVideo -> fragment.run {
                onPreviewVideo(
                    AttachmentDto(
                        value.videoPath,
                        AttachmentType.VIDEO
                    )
                )
            }

            is ReportNavEvent.SelectAssignee -> {
                // The session is read each time an event arrives, so assignees loaded after an
                // earlier failed attempt are found by the next SelectAssignee event.
                if (BugReportingAndComplaintSession.hasAssignees()) {
                    fragment.run { openAssigneeSelection(value) }
                } else {
                    fragment.run {
                        showErrorDialog(
                            "No Data",
                            "Assignees are not available"
                        )
                    }
                }
            }

            is ReportNavEvent.SelectTag -> {
                if (BugReportingAndComplaintSession.hasTags()) {
                    fragment.run { openTagSelection(value) }
                } else {
                    fragment.run {
                        showErrorDialog(
                            "No Data",
                            "Tags are not available"
                        )
                    }
                }
            }

            else -> Unit
        }
    }

}
