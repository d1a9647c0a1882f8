package com.elnorel.v2complaint.presentation.reportcomplaint.model

import com.elnorel.shared.data.model.Assignee
import com.elnorel.v2complaint.presentation.imageeditor.model.IEditorTool

/**
 * Assignment tool representation
 */
data class AssignTool(
    var assignee: Assignee?,
    val isSelected: Boolean = false
) : IEditorTool
