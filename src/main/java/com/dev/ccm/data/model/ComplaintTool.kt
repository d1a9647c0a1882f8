/*
 * Editor tool state carrying an image count; it is unselected unless isSelected is passed.
 */
package com.dev.ccm.data.model

import com.dev.ccm.presentation.ui.imageeditor.model.IEditorTool

data class ComplaintTool(
    val imageCount: Int,
    val isSelected: Boolean = false
) : IEditorTool
