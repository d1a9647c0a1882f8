/*
 * Wraps tool data with an icon, a label text and a selection flag.
 */
package com.dev.ccm.presentation.ui.imageeditor.model

data class EditorTool(
    var toolData: IEditorTool,
    val icon: Int,
    val text: String,
    var isSelected: Boolean = false)
