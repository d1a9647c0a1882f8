/*
 * Pairs tool data with the icon, label and mutable selection flag shown for it.
 */
package com.elnorel.v2complaint.presentation.imageeditor.model

data class EditorTool(
    var toolData : IEditorTool,
    val icon : Int,
    val text : String,
    var isSelected : Boolean = false
)
