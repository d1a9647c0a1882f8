package com.elnorel.shared.data.model

/**
 * A data class representing the dimensions of a size with width and height values in float format,
 * providing both float and int values for width and height.
 *
 * @property width The width value as a float.
 * @property height The height value as a float.
 * @property widthAsInt The width value as an integer.
 * @property heightAsInt The height value as an integer.
 */
data class Dimension(
    val width: Float,
    val height: Float,
) {
    /**
     * Ints convert exactly only up to 2^24; the Int getters truncate toward zero, so 12.9f gives
     * 12 and -1.5f gives -1.
     */
    constructor(width: Int, height: Int) : this(width.toFloat(), height.toFloat())

    /**
     * Returns the width as an integer value.
     *
     * @return The width value as an integer.
     */
    val widthAsInt: Int
        get() = width.toInt()

    /**
     * Returns the height as an integer value.
     *
     * @return The height value as an integer.
     */
    val heightAsInt: Int
        get() = height.toInt()
}
