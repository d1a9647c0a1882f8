package com.elnorel.v2complaint.presentation.reportcomplaint.model

import com.elnorel.v2complaint.presentation.imageeditor.model.IEditorTool

/**
 * Video recorder tool representation
 */
data class RecordTool(
    var videoPath: String,
    val isSelected: Boolean = false
) : IEditorTool
