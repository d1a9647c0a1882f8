package app.com.brd.utils.extensions

/**
 * True when the text is between [min] and [max] characters long, both included.
 */
fun String.validateLength(min: Int, max: Int): Boolean = length in min..max
