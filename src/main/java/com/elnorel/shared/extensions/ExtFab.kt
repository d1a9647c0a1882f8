package com.elnorel.shared.extensions

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * Extension function to set the background tint list for a [FloatingActionButton].
 *
 * This function sets the background tint of the FloatingActionButton to a color state list
 * defined by a resource ID.
 *
 * @param id The resource ID for the color state list to be applied.
 */
fun FloatingActionButton.fiSetBackgroundTintList(@ColorRes id: Int) {
    // The ID may name a plain color or a color state list. Either is resolved against this
    // button's context.
    backgroundTintList = ContextCompat.getColorStateList(context, id)
}
