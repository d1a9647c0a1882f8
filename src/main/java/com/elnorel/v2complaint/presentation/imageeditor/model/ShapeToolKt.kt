/*
 * Converts between button positions and shape enums, falling back to a default instead of throwing
 * on unknown positions.
 */
@file:JvmName("ShapeToolKt")

package com.elnorel.v2complaint.presentation.imageeditor.model

/**
 * Any position other than 1 yields Rectangular.
 */
fun getShapeTypeByPosition(position: Int): Shape {
    return when (position) {
        0 -> Shape.Rectangular
        1 -> Shape.Circlular
        else -> Shape.Rectangular
    }
}

fun getShapeDrawTypeByPosition(position: Int): ShapeDrawType {
    return when (position) {
        0 -> ShapeDrawType.SolidLine
        1 -> ShapeDrawType.DottedLine
        2 -> ShapeDrawType.Filled
        else -> ShapeDrawType.Filled
    }
}

/**
 * Inverse of getShapeDrawTypeByPosition for 0 to 2; position 7 maps to Filled, which comes back as
 * 2.
 */
fun getPositionByShapeDrawType(shapeDrawType: ShapeDrawType): Int {
    return when (shapeDrawType) {
        ShapeDrawType.SolidLine -> 0
        ShapeDrawType.DottedLine -> 1
        ShapeDrawType.Filled -> 2
    }
}
