/*
 * Holds the image editor's screen state as an immutable data class. Its derived flags come from
 * which tools are selected, and the nested sealed State carries events such as a saved screenshot
 * or a colour change.
 */
package com.dev.ccm.presentation.ui.imageeditor.state

import com.dev.ccm.presentation.ui.imageeditor.model.ColorTool
import com.dev.ccm.presentation.ui.imageeditor.model.DrawTool
import com.dev.ccm.presentation.ui.imageeditor.model.EditorTool
import com.dev.ccm.presentation.ui.imageeditor.model.IEditorTool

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
    val isDefaultState: Boolean
        get() = tools?.let {
            // A null tools list gives false, while an empty list or a list with no selected tool
            // gives true.
            it.isEmpty() || !it.any { tool -> tool.isSelected }
        } ?: false

    val isDrawTool: Boolean
        get() = tools?.filter { it.isSelected }?.map { it.toolData }?.any { it is DrawTool } ?: false
    val isNotDrawTool: Boolean
        get() = !isDrawTool

    sealed class State {
        object Idle : State()
        data class OnScreenshotSaved(val inputPath: String, val outputPath: String) : State()
        object ColorChanged : State()
    }
}
