/*
 * Provides shared easing Interpolators, each a cubic Bezier from (0,0) to (1,1) whose two control
 * points are given as x1, y1, x2, y2. They are built once, when the object is first accessed, and
 * then reused by every animation that reads them.
 */
package com.veldarex.shared.utils

import android.view.animation.Interpolator
import androidx.core.view.animation.PathInterpolatorCompat

object BezierCurves {
    /* TIMING FUNCTIONS / EASING FUNCTIONS */

    val LINEAR: Interpolator = PathInterpolatorCompat.create(0.0f, 0.0f, 1.0f, 1.0f)

    val EASE_IN: Interpolator = PathInterpolatorCompat.create(0.55f, 0.05f, 0.67f, 0.19f)

    val EASE_OUT: Interpolator = PathInterpolatorCompat.create(0.22f, 0.61f, 0.35f, 1.0f)

    val EASE_IN_OUT: Interpolator = PathInterpolatorCompat.create(0.64f, 0.04f, 0.35f, 1.0f)

    val STAR_LIGHT: Interpolator = PathInterpolatorCompat.create(0.76f, 0.0f, 0.24f, 1.0f)

    val STAR_LIGHT_IN: Interpolator = PathInterpolatorCompat.create(0.52f, 0.0f, 0.74f, 0.0f)

    val STAR_LIGHT_OUT: Interpolator = PathInterpolatorCompat.create(0.26f, 1.0f, 0.48f, 1.0f)

    /**
     * Y values of -0.4 and 1.4 make the output dip below 0 early and overshoot past 1 before
     * settling.
     */
    val CHICKEN_BOUNCE: Interpolator = PathInterpolatorCompat.create(0.6f, -0.4f, 0.4f, 1.4f)

    val CHICKEN_BOUNCE_IN: Interpolator = PathInterpolatorCompat.create(0.6f, -0.4f, 1.0f, 0.2f)

    val CHICKEN_BOUNCE_OUT: Interpolator = PathInterpolatorCompat.create(0.05f, 1.2f, 0.4f, 1.1f)

    val DUCK_HEAD: Interpolator = PathInterpolatorCompat.create(0.6f, 0.0f, 0.4f, 1.0f)

    val DUCK_HEAD_IN: Interpolator = PathInterpolatorCompat.create(0.6f, 0.0f, 0.82f, 0.0f)

    val DUCK_HEAD_OUT: Interpolator = PathInterpolatorCompat.create(0.08f, 1.0f, 0.4f, 1.0f)
}
