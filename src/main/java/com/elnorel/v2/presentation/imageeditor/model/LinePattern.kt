package com.elnorel.v2.presentation.imageeditor.model

import android.graphics.DashPathEffect
import android.graphics.PathEffect

/**
 * How a stroke or shape outline is drawn: a plain line, or dots.
 */
enum class LinePattern(val pathEffect: PathEffect?) {
    Solid(null),
    Dotted(DashPathEffect(floatArrayOf(8f, 12f), 0f))
}
