/*
 * Screen state for reporting an issue: editor tools, the selected tool's data, recording lock,
 * text fields, pending dialog event and project identifiers.
 */
package com.elnorel.v2complaint.presentation.reportcomplaint.state

import com.elnorel.v2complaint.presentation.imageeditor.model.EditorTool
import com.elnorel.v2complaint.presentation.imageeditor.model.IEditorTool
import com.elnorel.v2complaint.presentation.reportcomplaint.intent.ReportEvent

data class ReportIssueState(
    var tools: List<EditorTool>? = null,
    val toolData: IEditorTool? = null,
    var isRecordingLocked: Boolean = false,
    val title: String = "",
    val complaintTitle: String = "",
    val description: String = "",
    var dialogState: ReportEvent = ReportEvent.Empty,
    val projectName: String = "",
    val workSpaceName: String = "",
    val bugKuid: String = "",
) {
    fun isDefaultState() = toolData == null
    /**
     * Returns the index of the first tool whose toolData equals tool, or -1 when tools is null or
     * none match.
     */
    fun getToolPosition(tool: IEditorTool) = tools?.map { it.toolData }?.indexOf(tool) ?: -1
}
