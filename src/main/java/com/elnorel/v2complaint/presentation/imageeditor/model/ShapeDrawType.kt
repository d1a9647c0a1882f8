/*
 * Three shape draw styles: two line styles and Filled.
 */
package com.elnorel.v2complaint.presentation.imageeditor.model

enum class ShapeDrawType {
    SolidLine,
    DottedLine,
    Filled
}
