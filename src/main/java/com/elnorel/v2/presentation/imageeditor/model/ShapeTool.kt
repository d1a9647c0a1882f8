/*
 * Holds the shape tool's state, which is the chosen shape and draw style plus the toggle buttons
 * shown for each. Each pattern list keeps three buttons in the order solid, dotted, filled, and
 * these indexes match the positions 0, 1 and 2 used by getPositionByShapeDrawType. getPatternType
 * picks the pattern list for a given shape. shapePatternList starts on the rectangular list.
 */
package com.elnorel.v2.presentation.imageeditor.model

/**
 * Only shapeType and shapePatternList can change after construction. Because this is a data class,
 * every constructor property, including the private lists, takes part in equals and copy.
 */
data class ShapeTool(
  var shapeType: Shape = Shape.Rectangular,
  val shapeDrawType: ShapeDrawType = ShapeDrawType.SolidLine,
  val shapeTypeButtons: List<FusionToggleButton> = listOf(
    FusionToggleButton(icon = com.elnorel.bugreport.R.drawable.fi_ic_shape_filled_rectangular, isSelected = true),
    FusionToggleButton(icon = com.elnorel.bugreport.R.drawable.fi_ic_shape_filled_circular, isSelected = false)
  ),
  private val circularShapePatternList: List<FusionToggleButton> = listOf(
    FusionToggleButton(icon = com.elnorel.bugreport.R.drawable.fi_ic_shape_unfilled_circular_solid, isSelected = true),
    FusionToggleButton(icon = com.elnorel.bugreport.R.drawable.fi_ic_shape_unfilled_circular_dotted, isSelected = false),
    FusionToggleButton(icon = com.elnorel.bugreport.R.drawable.fi_ic_shape_filled_circular, isSelected = false)
  ),
  private val rectangularShapePatternList: List<FusionToggleButton> = listOf(
    FusionToggleButton(icon = com.elnorel.bugreport.R.drawable.fi_ic_shape_unfilled_rectangular_solid, isSelected = true),
    FusionToggleButton(icon = com.elnorel.bugreport.R.drawable.fi_ic_shape_unfilled_rectangular_dotted, isSelected = false),
    FusionToggleButton(icon = com.elnorel.bugreport.R.drawable.fi_ic_shape_filled_rectangular, isSelected = false)
  ),
  var shapePatternList: List<FusionToggleButton> = rectangularShapePatternList
) : IEditorTool {
  /**
   * Example: Shape.Circlular returns the circular list, whose first button (solid) starts
   * selected.
   */
  fun getPatternType(shape: Shape): List<FusionToggleButton> {
    return when (shape) {
      Shape.Rectangular -> rectangularShapePatternList
      Shape.Circlular -> circularShapePatternList
    }
  }
}
