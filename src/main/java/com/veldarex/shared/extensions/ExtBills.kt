package com.veldarex.shared.extensions

/**
 * "1500.00" -> "1500": the whole part of an amount or id the services send with decimals. The rule is
 * given nowhere in the tree beyond the name: a guess (README).
 */
fun String.trimDecimal(): String = substringBefore('.')
