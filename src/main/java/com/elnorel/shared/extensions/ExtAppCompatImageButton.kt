package com.elnorel.shared.extensions

import androidx.appcompat.widget.AppCompatImageButton

/**
 * Updates the background color and tint of the AppCompatImageButton.
 *
 * This function sets the tint and background tint colors for the AppCompatImageButton using the provided color resources,
 * ensuring that the button's appearance reflects the specified colors.
 *
 * @param backgroundColor The resource ID of the color to be used for the background tint of the button.
 * @param tintColor The resource ID of the color to be used for the tint of the button.
 */
fun AppCompatImageButton.fiUpdateColor(backgroundColor: Int, tintColor: Int) {
    // Both arguments are color resource IDs. The tint is applied before the background tint, the
    // reverse of the parameter order.
    this.fiSetTint(tintColor)
    this.fiSetBackgroundTint(backgroundColor)
}
