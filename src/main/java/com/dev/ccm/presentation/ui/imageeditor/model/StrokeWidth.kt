/*
 * Three stroke widths increasing in steps of 5: 5, 10, 15.
 */
package com.dev.ccm.presentation.ui.imageeditor.model

enum class StrokeWidth(val value: Float) {
    small(5f), medium(10f), large(15f)
}
