package com.elnorel.shared.extensions

import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * Extension function for [CoordinatorLayout] to set the minimum height as a fraction of the screen height.
 *
 * This function calculates the desired height based on the provided fraction of the screen height and sets it as
 * the minimum height for the [CoordinatorLayout].
 *
 * @param fractionOfScreen The fraction of the screen height to set as the minimum height.
 *                          For example, 0.5f would set the minimum height to half of the screen height.
 *
 * @see [CoordinatorLayout]
 */
fun CoordinatorLayout.fiSetMinHeight(fractionOfScreen: Float) {
    // Get the screen height from the context's resources
    val screenHeight = this.context.resources.displayMetrics.heightPixels

    // Calculate the desired height based on the provided fraction
    val desiredHeight = (screenHeight * fractionOfScreen).toInt()

    // Set the minimum height of the CoordinatorLayout
    this.minimumHeight = desiredHeight
}
