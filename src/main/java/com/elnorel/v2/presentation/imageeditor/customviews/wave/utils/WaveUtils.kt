/*
 * Holds a single helper that turns a dp count into pixels for the given context.
 */
package com.elnorel.v2.presentation.imageeditor.customviews.wave.utils

import android.content.Context
import android.util.TypedValue
import kotlin.jvm.JvmStatic

object WaveUtils {

    @JvmStatic
    fun dp(context: Context, value: Int): Float {
        // At display density 2.0, dp(context, 8) returns 16f, and the result is not rounded.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), context.resources.displayMetrics)
    }

}
