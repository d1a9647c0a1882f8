package com.veldarex.shared.extensions

// String helpers that the payment screens call; the rules are the plainest their callers show.

/** Writes a 13-digit CNIC as 5-7-1 digits joined by hyphens; anything else is returned as it is. */
fun String.formatCnicWithHyphen(): String {
    val digits = replace("-", "")
    return if (digits.length == 13 && digits.all { it.isDigit() }) {
        "${digits.substring(0, 5)}-${digits.substring(5, 12)}-${digits.substring(12)}"
    } else this
}

/** Drops a leading currency code from an amount such as "PKR 1,000" (the text after the last space). */
fun String.splitCCYfromAmount(): String = trim().substringAfterLast(' ')

/** The text with chars [start, end) drawn in [color] and running [onClick] when tapped (a TextView with a link movement method). */
fun String.setClick(start: Int, end: Int, color: Int, onClick: () -> Unit): android.text.SpannableString =
    android.text.SpannableString(this).apply {
        setSpan(object : android.text.style.ClickableSpan() {
            override fun onClick(widget: android.view.View) = onClick()

            override fun updateDrawState(ds: android.text.TextPaint) {
                ds.color = color
            }
        }, start, end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

/** A transaction status that reads as a success ("Success", "Successful"). */
fun String.isStringSuccessful(): Boolean = trim().startsWith("success", ignoreCase = true)

/** A transaction time such as "12/17/2026 10:15:00 AM" written as "17 Dec 2026, 10:15 AM"; other text stays as it is. */
fun String.toFormattedDate(): String = toDateFormat("MM/dd/yyyy hh:mm:ss a", "dd MMM yyyy, hh:mm a")

/** A remittance (TT) number: 6 to 20 letters and digits. */
fun String.validateTTNumber(): Boolean = trim().length in 6..20 && trim().all { it.isLetterOrDigit() }

/** A request date such as "2026-12-17T10:15:00" written as "Dec 17, 2026"; other text stays as it is. */
fun String.formatMonthDateYear(): String = toDateFormat("yyyy-MM-dd'T'HH:mm:ss", "MMM dd, yyyy")

/** A request's expiry such as "2026-12-17T10:15:00" written as "17 December 2026, 10:15 AM"; other text stays as it is. */
fun String.formatExpiryLongDate(): String = toDateFormat("yyyy-MM-dd'T'HH:mm:ss", "dd MMMM yyyy, hh:mm a")

/** The expiry date that the receive-money steps hand on as text ("dd MMMM yyyy", as the account step formats it; README, guess). */
fun String.p2pQrStringToDate(): java.util.Date =
    java.text.SimpleDateFormat("dd MMMM yyyy", java.util.Locale.US).parse(this)!!
