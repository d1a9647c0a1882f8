/*
 * Holds the shape editor tool's state: the chosen shape, its draw style, and toggle-button lists
 * for picking a shape and a pattern. Each shape has its own three-entry pattern list with the
 * first entry preselected. shapePatternList starts as the rectangular list to match the
 * Rectangular default, and getPatternType gives the list to put there when the shape changes.
 */
package com.dev.ccm.presentation.ui.imageeditor.model

import com.dev.ccm.R

data class ShapeTool(
    var shapeType: Shape = Shape.Rectangular,
    var shapeDrawType: ShapeDrawType = ShapeDrawType.SolidLine,
    val shapeTypeButtons: List<FusionToggleButton> = listOf(
        FusionToggleButton(R.drawable.fi_ic_shape_filled_rectangular, true),
        FusionToggleButton(R.drawable.fi_ic_shape_filled_circular, false),
    ),
    private val circularShapePatternList: List<FusionToggleButton> = listOf(
        FusionToggleButton(R.drawable.fi_ic_shape_unfilled_circular_solid, true),
        FusionToggleButton(R.drawable.fi_ic_shape_unfilled_circular_dotted, false),
        FusionToggleButton(R.drawable.fi_ic_shape_filled_circular, false),
    ),
    private val rectangularShapePatternList: List<FusionToggleButton> = listOf(
        FusionToggleButton(R.drawable.fi_ic_shape_unfilled_rectangular_solid, true),
        FusionToggleButton(R.drawable.fi_ic_shape_unfilled_rectangular_dotted, false),
        FusionToggleButton(R.drawable.fi_ic_shape_filled_rectangular, false),
    ),
    var shapePatternList: List<FusionToggleButton> = rectangularShapePatternList
) : IEditorTool {
    /**
     * Returns the list instance held by this tool rather than a new one, so every call for a shape
     * yields the same buttons.
     */
    fun getPatternType(shape: Shape): List<FusionToggleButton> = when (shape) {
        Shape.Rectangular -> rectangularShapePatternList
        Shape.Circlular -> circularShapePatternList
    }
}
