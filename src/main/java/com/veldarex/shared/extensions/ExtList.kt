package com.veldarex.shared.extensions

import java.util.Locale

/**
 * The same strings in lower case.
 */
fun List<String>.toLowercase(): List<String> = map { it.lowercase(Locale.US) }
