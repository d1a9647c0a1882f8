/*
 * Editor tool state with an image count and a selection flag.
 */
package com.elnorel.v2.presentation.reportissue.model

import com.elnorel.v2.presentation.imageeditor.model.IEditorTool

internal data class AttachTool(
    val imageCount: Int,
    val isSelected: Boolean = false
) : IEditorTool
