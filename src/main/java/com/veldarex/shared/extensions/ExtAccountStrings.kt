package com.veldarex.shared.extensions

/**
 * Whether an account type names an Ameen (Islamic) account, as the text that AccountInfo's Ameen flag holds
 * ("true"/"false", the form the flag is parsed from). The type codes are given nowhere in this tree: the rule is a
 * guess, the type's name containing "Ameen".
 */
fun String.isInAmeenAccount(): String = contains("Ameen", ignoreCase = true).toString()

/** A cheque's date such as "12/17/2026 10:15:00 AM" written in full, "17 December 2026"; other text stays as it is. */
fun String.toFullFormattedDate(): String = toDateFormat("MM/dd/yyyy hh:mm:ss a", "dd MMMM yyyy")
