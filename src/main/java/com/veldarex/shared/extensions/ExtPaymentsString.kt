package com.veldarex.shared.extensions

// String helpers that the payment screens call (part "payments"); the rules are the plainest their callers show.

/** Writes a 13-digit CNIC as 5-7-1 digits joined by hyphens; anything else is returned as it is. */
fun String.formatCnicWithHyphen(): String {
    val digits = replace("-", "")
    return if (digits.length == 13 && digits.all { it.isDigit() }) {
        "${digits.substring(0, 5)}-${digits.substring(5, 12)}-${digits.substring(12)}"
    } else this
}

/** Drops a leading currency code from an amount such as "PKR 1,000" (the text after the last space). */
fun String.splitCCYfromAmount(): String = trim().substringAfterLast(' ')
