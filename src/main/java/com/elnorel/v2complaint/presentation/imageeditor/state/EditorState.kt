/*
 * Immutable snapshot of the image editor screen: the available tools, the image path, the color
 * tool, which panels are visible, and a State marker for outcomes such as a saved screenshot.
 * Helper methods derive the selection mode from the tool list.
 */
package com.elnorel.v2complaint.presentation.imageeditor.state

import com.elnorel.v2complaint.presentation.imageeditor.model.ColorTool
import com.elnorel.v2complaint.presentation.imageeditor.model.DrawTool
import com.elnorel.v2complaint.presentation.imageeditor.model.EditorTool
import com.elnorel.v2complaint.presentation.imageeditor.model.IEditorTool

data class EditorState(
    val tools: List<EditorTool>? = null,
    val toolData: IEditorTool? = null,
    val imagePath: String? = null,
    val colorTool: ColorTool,
    val showColors: Boolean = false,
    val showColorButton: Boolean = false,
    val showDeleteOptions: Boolean = false,
    val state: State,
) {
    /**
     * True only when a tool list exists and none of its entries is selected. A null list returns
     * false, so a missing list does not count as the default state.
     */
    fun isDefaultState(): Boolean {
        return tools?.none { it.isSelected } ?: false
    }

    /**
     * True when the data of any selected tool is a DrawTool. A null list returns false, so
     * isNotDrawTool then returns true.
     */
    fun isDrawTool() =
        tools?.filter { it.isSelected }?.map { it.toolData }?.filterIsInstance<DrawTool>()
            ?.isNotEmpty() ?: false

    fun isNotDrawTool() = isDrawTool().not()

    sealed class State {
        object Idle : State()
        object ColorChanged : State()
        data class OnScreenshotSaved(val inputPath: String, val outputPath: String) : State()
    }
}
