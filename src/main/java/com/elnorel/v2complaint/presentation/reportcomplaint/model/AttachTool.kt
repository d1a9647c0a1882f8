package com.elnorel.v2complaint.presentation.reportcomplaint.model

import com.elnorel.v2complaint.presentation.imageeditor.model.IEditorTool

/**
 * Attachment tool representation
 */
data class AttachTool(
    val imageCount: Int,
    val isSelected: Boolean = false
) : IEditorTool
