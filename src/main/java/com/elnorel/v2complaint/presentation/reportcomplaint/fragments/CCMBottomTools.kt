/*
 * Defines the two tools of the complaint screen's bottom bar. One is a complaint tool carrying the
 * session's gallery image count. The other is an attachments tool that starts in the idle voice
 * state and carries the session's recorded value.
 */
package com.elnorel.v2complaint.presentation.reportcomplaint.fragments

import com.elnorel.complaint.R
import com.elnorel.shared.session.BugReportingAndComplaintSession
import com.elnorel.v2complaint.presentation.imageeditor.model.EditorTool
import com.elnorel.v2complaint.presentation.reportcomplaint.model.ComplaintTool
import com.elnorel.v2complaint.presentation.reportcomplaint.model.VoiceTool
import com.elnorel.v2complaint.presentation.reportcomplaint.state.VoiceState

/**
 * The list is built once, when this top-level property is initialized, so galleryImageCount() is
 * read only at that moment.
 */
val ccmBottomToolList = listOf(
    EditorTool(
        ComplaintTool(BugReportingAndComplaintSession.galleryImageCount()),
        R.drawable.fi_ic_complaints,
        "Complaints",
        true
    ),
    EditorTool(
        VoiceTool(VoiceState.Idle, BugReportingAndComplaintSession.recorded),
        R.drawable.fi_ic_editor_tool_attach,
        "Attachments"
    )
)
