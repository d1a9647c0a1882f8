/*
 * Lists the stroke styles a shape can use: a solid outline, a dotted outline or a fill.
 */
package com.elnorel.v2.presentation.imageeditor.model

enum class ShapeDrawType {
  SolidLine,
  DottedLine,
  Filled
}
