/*
 * Holds the text tool's alignment and size, with toggle buttons for three alignments and three
 * sizes, each list starting with its first entry selected. size stores a dimension resource id,
 * not pixels, and defaults to _8sdp, matching the preselected size button.
 */
package com.dev.ccm.presentation.ui.imageeditor.model

import com.dev.ccm.R

data class TextTool(
    var alignment: TextAlignment = TextAlignment.Left,
    var size: Int = R.dimen._8sdp,
    val alignmentButtons: List<FusionToggleButton> = listOf(
        FusionToggleButton(R.drawable.fi_ic_alignement_left, true),
        FusionToggleButton(R.drawable.fi_ic_alignment_center, false),
        FusionToggleButton(R.drawable.fi_ic_alignment_right, false),
    ),
    val textSizes: List<FusionSizeButton> = listOf(
        FusionSizeButton(R.dimen._8sdp, R.drawable.fi_ic_text_size_small, true),
        FusionSizeButton(R.dimen._10sdp, R.drawable.fi_ic_text_size_medium, false),
        FusionSizeButton(R.dimen._12sdp, R.drawable.fi_ic_text_size_large, false)
    )
) : IEditorTool
