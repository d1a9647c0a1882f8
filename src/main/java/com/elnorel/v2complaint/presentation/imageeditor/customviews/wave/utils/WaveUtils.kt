package com.elnorel.v2complaint.presentation.imageeditor.customviews.wave.utils

import android.content.Context
import android.util.TypedValue

/**
 * To hold some util methods.
 */
object WaveUtils{
    /**
     * Converts dp to pixel.
     */
    @JvmStatic
    fun dp(context: Context, value: Int): Float {
        // The result scales with screen density; for example, 4 dp gives 8 px at density 2.0.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            value.toFloat(),
            context.resources.displayMetrics
        )
}}
