/*
 * Builds two bottom navigation entries, Complaints then Attachments, each wrapping a tool built
 * with the same gallery image count from the session.
 */
package com.dev.ccm.presentation.ui.activites.tools

import com.dev.ccm.R
import com.dev.ccm.data.model.AttachTool
import com.dev.ccm.data.model.ComplaintTool
import com.dev.ccm.presentation.ui.imageeditor.model.EditorTool
import com.dev.ccm.presentation.ui.imageeditor.model.IEditorTool
import com.elnorel.shared.session.BugReportingAndComplaintSession

fun provideBottomNavigationTools(): List<EditorTool> {
    // Read once here, so both tools get the same count even if the session changes between the two
    // constructions.
    val imageCount = BugReportingAndComplaintSession.galleryImageCount()
    return listOf(
        EditorTool(
            ComplaintTool(imageCount) as IEditorTool,
            icon = R.drawable.fi_ic_complaints,
            text = "Complaints",
            false,
        ),
        EditorTool(
            AttachTool(imageCount) as IEditorTool,
            icon = R.drawable.fi_ic_editor_tool_attach,
            text = "Attachments",
            false,
        )
    )
}
