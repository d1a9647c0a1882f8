package com.veldarex.shared.extensions

/**
 * Whether an account type names an Ameen (Islamic) account, as the text that AccountInfo's Ameen flag holds
 * ("true"/"false", the form the flag is parsed from). The type codes are given nowhere in this tree: the rule is a
 * guess, the type's name containing "Ameen".
 */
fun String.isInAmeenAccount(): String = contains("Ameen", ignoreCase = true).toString()

/** A cheque's date such as "12/17/2026 10:15:00 AM" written in full, "17 December 2026"; other text stays as it is. */
fun String.toFullFormattedDate(): String = toDateFormat("MM/dd/yyyy hh:mm:ss a", "dd MMMM yyyy")

/** A cheque's date written in full, as [String.toFullFormattedDate] writes it. */
fun java.util.Date.toFullFormattedDate(): String = java.text.SimpleDateFormat("dd MMMM yyyy", java.util.Locale.US).format(this)

/** A certificate's maturity date in full, as [toFullFormattedDate] writes it; no date gives no text. */
fun String?.formatDateFull(): String = this?.toFullFormattedDate().orEmpty()

/**
 * A UBL Funds account. Like the other kinds of ExtAccountInfo.kt, this compares the account type with a code that the
 * tree holds only as hidden data, which is not part of this build: the check stops there.
 */
val com.veldarex.shared.data.model.loginmodel.AccountInfo.isUblFunds: Boolean
    get() = throw IllegalStateException("the UBL Funds account-type code of $accountType is hidden data that is not part of this build")

/**
 * A card's expiry as the card shows it: "yyMM" (the card-track order) becomes "MM/yy", or "MM/yyyy" with [fullYear];
 * no date gives "". The server's format is given nowhere: a guess (README).
 */
fun String?.cardDateFormat(fullYear: Boolean): String {
    if (this == null || length < 4) return ""
    return substring(2, 4) + "/" + (if (fullYear) "20" else "") + substring(0, 2)
}

/** A card number in groups of four digits, "4111 1111 1111 1111", as the card face shows it. */
fun String.formatCardNumber(): String = chunked(4).joinToString(" ")

/** A term deposit's maturity date as the service sends it, written "dd MMM yyyy" (the service's form is a guess). */
fun String?.formatTDRDate(): String = orEmpty().toDateFormat("MM/dd/yyyy hh:mm:ss a", "dd MMM yyyy")

/** An amount such as "1500.0" written short for a graph's axis: "1.5K", "2M"; text that is no number stays as it is. */
fun String.compactNumberFormat(): String {
    val value = toDoubleOrNull() ?: return this
    val (scaled, suffix) = when {
        value >= 1_000_000_000 -> value / 1_000_000_000 to "B"
        value >= 1_000_000 -> value / 1_000_000 to "M"
        value >= 1_000 -> value / 1_000 to "K"
        else -> value to ""
    }
    return java.text.DecimalFormat("#.#").format(scaled) + suffix
}
