/*
 * Sets a TextView's left compound drawable, clearing the other three sides, and its text color
 * from a color resource.
 */
package com.elnorel.shared.extensions

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * A resId of 0 removes the left drawable.
 */
fun TextView.fiLeftDrawable(@DrawableRes resId: Int = 0) {
    this.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0)
}

fun TextView.fiSetTextColorCompat(@ColorRes colorRes: Int) =
    setTextColor(ContextCompat.getColor(context, colorRes))
