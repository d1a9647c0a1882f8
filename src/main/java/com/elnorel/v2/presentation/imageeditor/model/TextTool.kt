/*
 * Holds the text tool's defaults, which are the alignment and the text size, along with the toggle
 * buttons shown for each.
 */
package com.elnorel.v2.presentation.imageeditor.model

/**
 * size stores a dimension resource id, not a measured value. Its default matches the first
 * textSizes entry, which starts selected. alignmentButtons follow the Left, Centre, Right order
 * used by getAlignmentByPosition.
 */
data class TextTool(
  val alignment: TextAlignment = TextAlignment.Left,
  val size: Int = com.elnorel.bugreport.R.dimen._8sdp,
  val alignmentButtons: List<FusionToggleButton> = listOf(
    FusionToggleButton(icon = com.elnorel.bugreport.R.drawable.fi_ic_alignement_left, isSelected = true),
    FusionToggleButton(icon = com.elnorel.bugreport.R.drawable.fi_ic_alignment_center, isSelected = false),
    FusionToggleButton(icon = com.elnorel.bugreport.R.drawable.fi_ic_alignment_right, isSelected = false)
  ),
  val textSizes: List<FusionSizeButton> = listOf(
    FusionSizeButton(size = com.elnorel.bugreport.R.dimen._8sdp, icon = com.elnorel.bugreport.R.drawable.fi_ic_text_size_small, isSelected = true),
    FusionSizeButton(size = com.elnorel.bugreport.R.dimen._10sdp, icon = com.elnorel.bugreport.R.drawable.fi_ic_text_size_medium, isSelected = false),
    FusionSizeButton(size = com.elnorel.bugreport.R.dimen._12sdp, icon = com.elnorel.bugreport.R.drawable.fi_ic_text_size_large, isSelected = false)
  )
) : IEditorTool
