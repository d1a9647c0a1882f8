/*
 * Screen state for reporting an issue: the tool list, the active tool's data, the form text and
 * the dialog event.
 */
package com.elnorel.v2.presentation.reportissue.state

import com.elnorel.v2.presentation.imageeditor.model.EditorTool
import com.elnorel.v2.presentation.imageeditor.model.IEditorTool
import com.elnorel.v2.presentation.reportissue.intent.ReportEvent

data class ReportIssueState(
    val tools: List<EditorTool>? = null,
    val toolData: IEditorTool? = null,
    val title: String = "",
    val description: String = "",
    var dialogState: ReportEvent = ReportEvent.Empty,
    val projectName: String = "",
    val workSpaceName: String = "",
    val bugKuid: String = ""
) {
    fun isDefaultState() = toolData === null

    /**
     * Matches by equals and returns the first equal entry, or -1 when tools is null or nothing
     * matches.
     */
    fun getToolPosition(tool: IEditorTool): Int = tools?.map { it.toolData }?.indexOf(tool) ?: -1
}
