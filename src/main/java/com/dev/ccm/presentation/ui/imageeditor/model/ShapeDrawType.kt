/*
 * Enumerates three ways to draw a shape: solid line, dotted line or filled.
 */
package com.dev.ccm.presentation.ui.imageeditor.model

enum class ShapeDrawType {
    SolidLine,
    DottedLine,
    Filled
}
