package com.veldarex.shared.extensions

// The card scheme by the card number's leading digits (issuer ranges): Visa starts with 4, Mastercard with
// 51-55 or 2221-2720. The tree gives no rule of its own (README: a guess).
fun String.isVisaCard(): Boolean = trim().startsWith("4")

fun String.isMasterCard(): Boolean {
    val digits = trim()
    val two = digits.take(2).toIntOrNull() ?: return false
    val four = digits.take(4).toIntOrNull() ?: 0
    return two in 51..55 || four in 2221..2720
}
