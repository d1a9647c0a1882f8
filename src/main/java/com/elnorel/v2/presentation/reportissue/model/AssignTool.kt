/*
 * Editor tool holding the chosen assignee, null when unset, and whether the tool is selected.
 */
package com.elnorel.v2.presentation.reportissue.model

import com.elnorel.shared.data.model.Assignee
import com.elnorel.v2.presentation.imageeditor.model.IEditorTool

internal data class AssignTool(
    var assignee: Assignee?,
    val isSelected: Boolean = false
) : IEditorTool
