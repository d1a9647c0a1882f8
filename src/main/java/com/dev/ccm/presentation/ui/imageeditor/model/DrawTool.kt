/*
 * Bundles a line pattern and a stroke width with matching lists of toggle buttons. By default the
 * first button in each list is selected, which agrees with the Solid and small defaults.
 */
package com.dev.ccm.presentation.ui.imageeditor.model

import com.dev.ccm.R

/**
 * The button lists and the enum fields are separate vars, so changing one leaves the other as it
 * was.
 */
data class DrawTool(
    var linePattern: LinePattern = LinePattern.Solid,
    var strokeWidth: StrokeWidth = StrokeWidth.small,
    var linePatternButtons: List<FusionToggleButton> = listOf(
        FusionToggleButton(R.drawable.fi_ic_solid_line, true),
        FusionToggleButton(R.drawable.fi_ic_dotted_line, false)
    ),

    var strokeWidthButtons: List<FusionToggleButton> = listOf(
        FusionToggleButton(R.drawable.fi_ic_brush_small, true),
        FusionToggleButton(R.drawable.fi_ic_brush_medium, false),
        FusionToggleButton(R.drawable.fi_ic_brush_large, false)
    )
) : IEditorTool
