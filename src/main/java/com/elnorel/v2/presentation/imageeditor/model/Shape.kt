/*
 * Names the two shape kinds that the shape tool can draw.
 */
package com.elnorel.v2.presentation.imageeditor.model

enum class Shape {
  Rectangular,
  Circlular
}
