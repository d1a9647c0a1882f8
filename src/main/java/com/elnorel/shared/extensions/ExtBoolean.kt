package com.elnorel.shared.extensions

/**
 * Extension function for [Boolean]? to provide a default value when the Boolean is null.
 *
 * This function returns the value of the Boolean if it is not null. If the Boolean is null,
 * it returns the specified [defaultValue].
 *
 * @param defaultValue The value to return if the Boolean is null. Default is false.
 *
 * @return The non-null Boolean value if it exists, or the [defaultValue] if it is null.
 *
 * @see [Boolean]
 */
fun Boolean?.fiOrDefault(defaultValue: Boolean = false): Boolean {
    // Only null is replaced. An explicit false is returned as is, even if defaultValue is true.
    return this ?: defaultValue
}

/**
 * Extension function for [Boolean] to convert the Boolean value to an Int.
 *
 * This function returns `1` if the Boolean value is `true` and `0` if it is `false`.
 *
 * @return An Int representation of the Boolean value: `1` for `true` and `0` for `false`.
 */
fun Boolean.fiToInt(): Int {
    // true maps to 1 and false maps to 0, with no other values possible.
    return if (this) 1 else 0
}
