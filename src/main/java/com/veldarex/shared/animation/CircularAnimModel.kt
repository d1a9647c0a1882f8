package com.veldarex.shared.animation

import android.graphics.RectF
import android.view.View

/**
 * A view moved round the arc of [rect] from [startAngle] through [endAngle] (degrees), taking
 * [duration] ms per turn after [delay] ms.
 */
data class CircularAnimModel(
    val view: View,
    val rect: RectF,
    val startAngle: Int,
    val endAngle: Int,
    val duration: Long,
    val delay: Long = 0L
)
