/*
 * Editor tool holding chosen tags, empty by default, and a selection flag.
 */
package com.elnorel.v2.presentation.reportissue.model

import com.elnorel.shared.data.model.Tag
import com.elnorel.v2.presentation.imageeditor.model.IEditorTool

internal data class TagTool(
    val selectedTags: List<Tag> = emptyList(),
    val isSelected: Boolean = false
) : IEditorTool
