/*
 * Maps list positions to stroke widths and line patterns, falling back to the first value for any
 * unknown position.
 */
@file:JvmName("DrawToolKt")

package com.dev.ccm.presentation.ui.imageeditor.model

/**
 * Positions follow DrawTool's button order; for example, 1 gives medium, while 5 or -1 gives
 * small.
 */
fun getStrokeWidthByPosition(position: Int): StrokeWidth {
    return when (position) {
        0 -> StrokeWidth.small
        1 -> StrokeWidth.medium
        2 -> StrokeWidth.large
        else -> StrokeWidth.small
    }
}

/**
 * Position 1 gives Dotted; any value other than 0 or 1 gives Solid.
 */
fun getLinePatternByPosition(position: Int): LinePattern {
    return when (position) {
        0 -> LinePattern.Solid
        1 -> LinePattern.Dotted
        else -> LinePattern.Solid
    }
}
