package com.elnorel.v2complaint.presentation.reportcomplaint.model

import com.elnorel.v2complaint.presentation.imageeditor.model.IEditorTool

/**
 * Complaint tool Representation
 */
data class ComplaintTool(
    val imageCount: Int,
    val isSelected: Boolean = false
) : IEditorTool
