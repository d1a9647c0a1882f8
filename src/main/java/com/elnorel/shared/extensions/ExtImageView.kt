/*
 * Sets image content and tint on an ImageView and a width-from-height ratio on views laid out in a
 * ConstraintLayout.
 */
package com.elnorel.shared.extensions

import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout

fun ImageView.fiSetBackgroundTintAndResource(@ColorRes tint: Int, @DrawableRes res: Int) {
    this.fiSetBackgroundTint(tint)
    this.setImageResource(res)
}

fun View.fiSetDimensionRatio(ratio: Pair<Float, Float>) {
    if (layoutParams is ConstraintLayout.LayoutParams) {
        layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
            // The W prefix derives width from height; Pair(16f, 9f) becomes "W,16.0:9.0". Other
            // layout params are left unchanged.
            dimensionRatio = "W,${ratio.first}:${ratio.second}"
        }
    }
}
