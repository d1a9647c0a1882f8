package com.dev.ccm.presentation.ui.imageeditor.model

import android.graphics.CornerPathEffect
import android.graphics.DashPathEffect
import android.graphics.PathEffect

/**
 * How a stroke or shape outline is drawn: a plain line, or dots.
 */
enum class LinePattern(val pathEffect: PathEffect) {
    Solid(CornerPathEffect(0f)),
    Dotted(DashPathEffect(floatArrayOf(8f, 12f), 0f))
}
