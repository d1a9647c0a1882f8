/*
 * Pairs tool data with an icon, label and mutable selection flag.
 */
package com.elnorel.v2.presentation.imageeditor.model

data class EditorTool(
    var toolData: IEditorTool,
    val icon: Int,
    val text: String,
    var isSelected: Boolean = false,
)
