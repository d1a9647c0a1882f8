package com.veldarex.shared.extensions

/**
 * True when the text holds any one of [values].
 */
fun String?.containsMulti(vararg values: String): Boolean =
    this != null && values.any { contains(it) }

/**
 * The number written in the text, from its digits alone: "6 Months" -> 6.
 */
fun String.getDigits(): Int = filter { it.isDigit() }.toInt()
