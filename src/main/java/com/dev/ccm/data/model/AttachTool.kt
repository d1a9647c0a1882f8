/*
 * Editor tool holding an image count and a selection flag, off by default.
 */
package com.dev.ccm.data.model

import com.dev.ccm.presentation.ui.imageeditor.model.IEditorTool

data class AttachTool(
    val imageCount: Int,
    val isSelected: Boolean = false
) : IEditorTool
