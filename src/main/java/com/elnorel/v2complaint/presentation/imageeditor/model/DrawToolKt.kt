/*
 * Maps a button list index to its drawing setting.
 */
package com.elnorel.v2complaint.presentation.imageeditor.model

fun getStrokeWidthByPosition(position : Int) : StrokeWidth {
    // Indexes outside 0..2, negatives included, fall back to small.
    return when(position){
        0 -> StrokeWidth.small
        1 -> StrokeWidth.medium
        2 -> StrokeWidth.large
        else -> StrokeWidth.small
    }
}

fun getLinePatternByPosition(position: Int) : LinePattern {
    // Only 1 yields Dotted, and everything else yields Solid.
    return when(position){
        0 -> LinePattern.Solid
        1 -> LinePattern.Dotted
        else -> LinePattern.Solid
    }
}
