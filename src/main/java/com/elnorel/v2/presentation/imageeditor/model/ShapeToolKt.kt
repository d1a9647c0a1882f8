/*
 * Maps button positions to shape and draw types and back again; a position outside the known range
 * falls back to a default instead of failing.
 */
@file:JvmName("ShapeToolKt")

package com.elnorel.v2.presentation.imageeditor.model

fun getShapeTypeByPosition(position: Int) = when (position) {
  0 -> Shape.Rectangular
  1 -> Shape.Circlular
  else -> Shape.Rectangular
}

/**
 * An unknown position such as 5 or -1 yields Filled.
 */
fun getShapeDrawTypeByPosition(position: Int) = when (position) {
  0 -> ShapeDrawType.SolidLine
  1 -> ShapeDrawType.DottedLine
  2 -> ShapeDrawType.Filled
  else -> ShapeDrawType.Filled
}

fun getPositionByShapeDrawType(shapeDrawType: ShapeDrawType) = when (shapeDrawType) {
  ShapeDrawType.SolidLine -> 0
  ShapeDrawType.DottedLine -> 1
  ShapeDrawType.Filled -> 2
}
