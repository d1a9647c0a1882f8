package com.elnorel.v2complaint.presentation.reportcomplaint.model

import com.elnorel.shared.data.model.Tag
import com.elnorel.v2complaint.presentation.imageeditor.model.IEditorTool

/**
 * Tag tool Representation
 */
data class TagTool(
    val selectedTags: List<Tag> = emptyList(),
    val isSelected: Boolean = false
) : IEditorTool
