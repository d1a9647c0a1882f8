/*
 * Holds the text tool's settings: an alignment and a size stored as a dimension resource ID, plus
 * button lists for choosing them. The defaults, Left and _8sdp, match the first button in each
 * list, the one built with true.
 */
package com.elnorel.v2complaint.presentation.imageeditor.model

import com.elnorel.complaint.R

data class TextTool(
    val alignment: TextAlignment = TextAlignment.Left,
    val size: Int = R.dimen._8sdp,
    val alignmentButtons: List<FusionToggleButton> = listOf(
        FusionToggleButton(R.drawable.fi_ic_alignement_left, true),
        FusionToggleButton(R.drawable.fi_ic_alignment_center, false),
        FusionToggleButton(R.drawable.fi_ic_alignment_right, false),
    ),
    val textSizes: List<FusionSizeButton> = listOf(
        FusionSizeButton(R.dimen._8sdp, R.drawable.fi_ic_text_size_small, true),
        FusionSizeButton(R.dimen._10sdp, R.drawable.fi_ic_text_size_medium, false),
        FusionSizeButton(R.dimen._12sdp, R.drawable.fi_ic_text_size_large, false),
    )
) : IEditorTool
