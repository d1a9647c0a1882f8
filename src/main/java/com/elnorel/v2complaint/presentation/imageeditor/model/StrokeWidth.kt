/*
 * Three stroke widths, each holding its width as a Float: 5, 10 and 15.
 */
package com.elnorel.v2complaint.presentation.imageeditor.model

enum class StrokeWidth(val value: Float) {
    small(5f), medium(10f), large(15f),
}
