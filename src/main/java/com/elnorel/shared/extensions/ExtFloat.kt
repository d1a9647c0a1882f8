package com.elnorel.shared.extensions

import android.content.res.Resources

/**
 * Calculates and returns the square of the [Float] value.
 *
 * @return The square of the current [Float] value.
 */
fun Float.fiSquare(): Float {
    return this * this
}

/**
 * Calculates and returns half of the [Float] value.
 *
 * @return The half of the current [Float] value.
 */
fun Float.fiHalf(): Float {
    return this / 2f
}

/**
 * Extension property to convert density-independent pixels (dp) to pixels (px).
 *
 * This property uses the display metrics to calculate the pixel value from the dp value.
 *
 * @receiver The density-independent pixels (dp) value.
 * @return The equivalent pixel (px) value based on the display's density.
 */
val Float.dp: Float
    get() = this * Resources.getSystem().displayMetrics.density

/**
 * Extension function to calculate a percentage of the Float value.
 *
 * This function returns the percentage of the Float value based on the provided percentage.
 * For example, if the Float value is 200 and the percentage is 50, it will return 100.
 *
 * @param percentage The percentage value to calculate, represented as an Int (e.g., 50 for 50%).
 * @return The calculated percentage of the Float value.
 */
fun Float.fiPercent(percentage: Int): Float {
    // Multiplying before dividing keeps the precision, e.g. 200 * 50 / 100 = 100. Percentages over
    // 100 or below 0 are not clamped.
    return (this * percentage) / 100
}
