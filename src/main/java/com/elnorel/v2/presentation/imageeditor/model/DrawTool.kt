/*
 * Holds the drawing line pattern, stroke width and their toggle-button lists.
 */
package com.elnorel.v2.presentation.imageeditor.model

import com.elnorel.bugreport.R

/**
 * Defaults agree: Solid and small match each list's preselected first button, and button order
 * follows the position lookups' indices.
 */
data class DrawTool(
    val linePattern: LinePattern = LinePattern.Solid,
    val strokeWidth: StrokeWidth = StrokeWidth.small,
    var linePatternButtons: List<FusionToggleButton> = listOf(
        FusionToggleButton(R.drawable.fi_ic_solid_line, true),
        FusionToggleButton(R.drawable.fi_ic_dotted_line, false),
    ),
    var strokeWidthButtons: List<FusionToggleButton> = listOf(
        FusionToggleButton(R.drawable.fi_ic_brush_small, true),
        FusionToggleButton(R.drawable.fi_ic_brush_medium, false),
        FusionToggleButton(R.drawable.fi_ic_brush_large, false)
    )
) : IEditorTool
