package com.veldarex.shared.extensions

/**
 * "1500.00" -> "1500": the whole part of an amount or id the services send with decimals. The rule is
 * given nowhere in the tree beyond the name: a guess (README).
 */
fun String.trimDecimal(): String = substringBefore('.')

/** The text of a string resource, read through the app's context as the shared models read theirs. */
fun Int.toStringFromResId(): String = com.veldarex.shared.SharedAppBuilder.getString(this)
