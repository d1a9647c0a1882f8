/*
 * Converts toggle-button positions to shape and draw-type values and back, using the order of the
 * button lists in ShapeTool.
 */
@file:JvmName("ShapeToolKt")

package com.dev.ccm.presentation.ui.imageeditor.model

/**
 * Any other position, such as -1 or 5, falls back to Rectangular.
 */
fun getShapeTypeByPosition(position: Int) = when (position) {
    0 -> Shape.Rectangular
    1 -> Shape.Circlular
    else -> Shape.Rectangular
}

/**
 * Every position other than 0 or 1 gives Filled, including out-of-range values.
 */
fun getShapeDrawTypeByPosition(position: Int) = when (position) {
    0 -> ShapeDrawType.SolidLine
    1 -> ShapeDrawType.DottedLine
    else -> ShapeDrawType.Filled
}

fun getPositionByShapeDrawType(type: ShapeDrawType) = when (type) {
    ShapeDrawType.SolidLine -> 0
    ShapeDrawType.DottedLine -> 1
    ShapeDrawType.Filled -> 2
}
