/*
 * Editor tool holding a video path and a selection flag.
 */
package com.elnorel.v2.presentation.reportissue.model

import com.elnorel.v2.presentation.imageeditor.model.IEditorTool

internal data class RecordTool(
    var videoPath: String,
    val isSelected: Boolean = false
    ) : IEditorTool
