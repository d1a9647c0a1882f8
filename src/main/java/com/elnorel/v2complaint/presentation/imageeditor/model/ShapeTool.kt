/*
 * Holds the shape tool's state: the current shape, its draw type, and toggle-button lists for
 * choosing a shape and a pattern. shapePatternList starts as the same list object as the
 * rectangular pattern list, which matches the default Rectangular shape. Callers can reassign
 * shapeType and shapePatternList, using getPatternType to get the list that belongs to the new
 * shape.
 */
package com.elnorel.v2complaint.presentation.imageeditor.model

import com.elnorel.complaint.R

data class ShapeTool(
    var shapeType: Shape = Shape.Rectangular,
    val shapeDrawType: ShapeDrawType = ShapeDrawType.SolidLine,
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
     * The when has no else branch, so adding a Shape value stops compilation until a branch is
     * added here.
     */
    fun getPatternType(shape: Shape): List<FusionToggleButton> {
        return when (shape) {
            Shape.Circlular -> circularShapePatternList
            Shape.Rectangular -> rectangularShapePatternList
        }
    }
}
