/*
 * Editor tool data for drawing: the chosen line pattern and stroke width, plus toggle buttons
 * whose list order matches getLinePatternByPosition and getStrokeWidthByPosition.
 */
package com.elnorel.v2complaint.presentation.imageeditor.model

import com.elnorel.complaint.R

/**
 * The defaults agree: Solid and small pair with the first, selected button of each list.
 */
data class DrawTool(
    val linePattern : LinePattern = LinePattern.Solid,
    val strokeWidth: StrokeWidth = StrokeWidth.small,
    var linePatternButtons : List<FusionToggleButton> = listOf(
        FusionToggleButton(
            icon = R.drawable.fi_ic_solid_line,
            isSelected = true
        ),
        FusionToggleButton(
            icon = R.drawable.fi_ic_dotted_line,
            isSelected = false
        )
    ),
    var strokeWidthButtons : List<FusionToggleButton> = listOf(
        FusionToggleButton(
            icon = R.drawable.fi_ic_brush_small,
            isSelected = true
        ),
        FusionToggleButton(
            icon = R.drawable.fi_ic_brush_medium,
            isSelected = false
        ),
        FusionToggleButton(
            icon = R.drawable.fi_ic_brush_large,
            isSelected = false
        )
    )
) : IEditorTool
