/*
 * Resolves a color resource in composition and sets its alpha for the disabled state, leaving
 * enabled colors unchanged; the composable passes its color to the extension.
 */
package com.veldarex.shared.extensions

import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

@Composable
fun stateColorResource(@ColorRes id: Int, isEnabled: Boolean, disableAlpha: Float = 0.3f): Color {
    val color = colorResource(id)
    return color.copy(isEnabled, disableAlpha)
}

fun Color.copy(enabled: Boolean, disabledAlpha: Float = 0.3f): Color {
    // Alpha is replaced, not scaled, so a half-transparent color becomes 0.3 when disabled, not
    // 0.15.
    return if (enabled) this else copy(alpha = disabledAlpha)
}
