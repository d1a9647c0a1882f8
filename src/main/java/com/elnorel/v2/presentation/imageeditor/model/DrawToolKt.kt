/*
 * Map a toggle-button position to a line pattern or stroke width.
 */
@file:JvmName("DrawToolKt")

package com.elnorel.v2.presentation.imageeditor.model

fun getLinePatternByPosition(index: Int): LinePattern {
    return when (index) {
        0 -> LinePattern.Solid
        1 -> LinePattern.Dotted
        else -> LinePattern.Solid
    }
}

/**
 * Any unmapped index, such as 3 or -1, falls back to small.
 */
fun getStrokeWidthByPosition(index: Int): StrokeWidth {
    return when (index) {
        0 -> StrokeWidth.small
        1 -> StrokeWidth.medium
        2 -> StrokeWidth.large
        else -> StrokeWidth.small
    }
}
