package com.veldarex.shared.extensions

import com.veldarex.shared.data.model.accountmodels.ATMCard
import android.text.Html
import android.util.Patterns
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The response code the services return for a call that succeeded.
 */
private const val RESPONSE_SUCCESS = "00"

// Response codes

fun String?.isSuccessful(): Boolean = this == RESPONSE_SUCCESS

fun String?.isError(code: String): Boolean = this == code

/** True when the code is any one of the given codes. */
fun String?.isError(code: String, vararg more: String): Boolean = this == code || this in more

fun String?.isFailed(): Boolean = !isSuccessful()

/**
 * The response code of a payment refused because the Raast network is down: given nowhere in the tree, so the
 * switch-inoperative code of the card networks is taken (a guess, README).
 */
private const val RESPONSE_RAAST_DOWN = "91"

fun String?.isRaastDown(): Boolean = this == RESPONSE_RAAST_DOWN

/**
 * The value, or [default] when it is null or empty.
 */
fun String?.orDefault(default: String): String = if (isNullOrEmpty()) default else this

fun Boolean?.orFalse(): Boolean = this ?: false

/** A flag as a form sends it: "1" or "0" (a guess, README). */
fun Boolean.toStringValue(): String = if (this) "1" else "0"

// Names and text

/**
 * "JOHN  smith" -> "John Smith": each word capitalised, the rest lower case.
 */
fun String?.toTitleCase(): String =
    this.orEmpty().trim().split(Regex("\\s+")).joinToString(" ") { word ->
        word.lowercase(Locale.getDefault()).replaceFirstChar { it.titlecase(Locale.getDefault()) }
    }

/**
 * Up to two capital initials of a name: "John Smith" -> "JS".
 */
fun String?.initials(): String =
    this.orEmpty().trim().split(Regex("\\s+")).filter { it.isNotEmpty() }.take(2)
        .joinToString("") { it.first().uppercase() }

/**
 * The name without a leading honorific ("Mr. John Smith" -> "John Smith").
 */
fun String.justName(): String =
    trim().replaceFirst(Regex("^(mr|mrs|ms|miss|dr)\\.?\\s+", RegexOption.IGNORE_CASE), "")

fun String.toLow(): String = lowercase(Locale.getDefault())

/**
 * True when no character is in the Arabic script (Urdu text), so the text is set in the Latin font.
 */
fun String.isEnglish(): Boolean = none { Character.UnicodeBlock.of(it) == Character.UnicodeBlock.ARABIC }

fun String.removeHTML(): String = Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY).toString().trim()

fun String.removeComma(): String = replace(",", "")

/**
 * The text without its digits and brackets ("JOHN SMITH (0123)" -> "JOHN SMITH ").
 */
fun String.removeDigitsAndBrackets(): String = replace(Regex("[0-9()\\[\\]]"), "")

fun String.removeSpaces(): String = replace(" ", "")

fun String.removeFwdSlash(): String = replace("/", "")

// Amounts

/**
 * Drops a decimal part that is only zeros: "120.00" -> "120", "12.50" stays.
 */
fun String.trimDot(): String {
    val dot = indexOf('.')
    if (dot < 0) return this
    val fraction = substring(dot + 1)
    return if (fraction.all { it == '0' }) substring(0, dot) else this
}

/**
 * "1234.5" -> "1,234.50". Text that is not a number is returned as it is.
 */
fun String?.formatAmount(): String {
    val number = this?.unFormatAmount()?.toBigDecimalOrNull() ?: return this.orEmpty()
    return DecimalFormat("#,##0.00").format(number)
}

fun Double?.formatAmount(): String = this?.toString().formatAmount()

fun String.unFormatAmount(): String = replace(",", "").trim()

/**
 * "1234.5" -> "1,234.5": thousands separators, the decimals kept as given.
 */
fun String.formatWithComma(): String {
    val number = unFormatAmount().toBigDecimalOrNull() ?: return this
    return DecimalFormat("#,##0.##").format(number)
}

fun String?.toFormattedAmount(): String = formatAmount().trimDot()

/**
 * The currency code as shown before an amount: upper case, a missing code as PKR.
 */
fun String?.inCurrencyFormat(): String = if (this.isNullOrBlank()) "PKR" else trim().uppercase(Locale.US)

// Masking

/**
 * "someone@mail.com" -> "so*****@mail.com".
 */
fun String.maskEmail(): String {
    val at = indexOf('@')
    if (at <= 2) return this
    return take(2) + "*".repeat(at - 2) + substring(at)
}

/**
 * Keeps the first 4 and last 3 digits: "03001234567" -> "0300****567".
 */
fun String.maskMobileNumber(): String =
    if (length <= 7) this else take(4) + "*".repeat(length - 7) + takeLast(3)

/**
 * Keeps the first 4 and last 4 characters.
 */
fun String.maskMiddleNumbers(): String =
    if (length <= 8) this else take(4) + "*".repeat(length - 8) + takeLast(4)

/**
 * Masks a card or account number: [ATMCard.MaskType.LEFT] keeps the last 4 digits, [ATMCard.MaskType.CENTER]
 * keeps the first 4 and the last 4. A card number ([isCardNumber]) is shown in groups of four.
 */
fun String.ubpMaskCardNumber(maskType: ATMCard.MaskType, isCardNumber: Boolean = false): String {
    val digits = replace(" ", "")
    val masked = when (maskType) {
        ATMCard.MaskType.LEFT -> if (digits.length <= 4) digits else "*".repeat(digits.length - 4) + digits.takeLast(4)
        ATMCard.MaskType.CENTER -> if (digits.length <= 8) digits else digits.take(4) + "*".repeat(digits.length - 8) + digits.takeLast(4)
    }
    return if (isCardNumber) masked.chunked(4).joinToString(" ") else masked
}

fun String.maskCardNumber(maskType: ATMCard.MaskType): String = ubpMaskCardNumber(maskType)

fun String.removeWord(word: String): String = replace(word, "").trim()

// Validation

/**
 * "+923001234567", "00923001234567" or "923001234567" -> "03001234567"; other numbers unchanged.
 */
fun String.replaceCountryCodeToStandardNumber(): String = when {
    startsWith("+92") -> "0" + removePrefix("+92")
    startsWith("0092") -> "0" + removePrefix("0092")
    startsWith("92") && length == 12 -> "0" + removePrefix("92")
    else -> this
}

fun String.isValidMobileNumber(): Boolean = matches(Regex("^03\\d{9}$"))

/**
 * A payee nick: not blank and at least 5 characters (the add-top-up screen's rule).
 */
fun String.isValidNick(): Boolean = isNotBlank() && length >= 5

fun String.isValidPkMobileNumber(): Boolean = matches(Regex("^(\\+92|0092|92|0)?3\\d{9}$"))

fun String.isValidCNIC(): Boolean = replace("-", "").matches(Regex("^\\d{13}$"))

fun String.isValidPassportNumber(): Boolean = matches(Regex("^[A-Za-z0-9]{6,15}$"))

fun String?.isValidIBAN(): Boolean = this.orEmpty().replace(" ", "").matches(Regex("^PK\\d{2}[A-Z]{4}[A-Z0-9]{16}$", RegexOption.IGNORE_CASE))

fun String.isValidEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()

/** A whole amount above zero, commas aside ("65,000"), as the income checks read it. */
fun String.isValidAmount(): Boolean = (removeComma().toIntOrNull() ?: 0) > 0

fun String.isPasswordLength(): Boolean = length in 8..20

fun String.hasUpperCaseChar(): Boolean = any { it.isUpperCase() }

fun String.hasLowerCaseChar(): Boolean = any { it.isLowerCase() }

fun String.hasNumberOrSymbols(): Boolean = any { !it.isLetter() }

// Dates

/**
 * Re-formats a date string from [inputFormat] to [outputFormat]; unparsable text is returned as it is.
 */
fun String.toDateFormat(inputFormat: String, outputFormat: String): String {
    val date = toDateObject(inputFormat) ?: return this
    return SimpleDateFormat(outputFormat, Locale.US).format(date)
}

fun String.toDateObject(format: String): Date? =
    try {
        SimpleDateFormat(format, Locale.US).parse(this)
    } catch (e: Exception) {
        null
    }

fun Int.toTwoDigitString(): String = String.format(Locale.US, "%02d", this)

// Amount in words

private val ONES = arrayOf(
    "", "one", "two", "three", "four", "five", "six", "seven", "eight", "nine", "ten", "eleven", "twelve",
    "thirteen", "fourteen", "fifteen", "sixteen", "seventeen", "eighteen", "nineteen"
)
private val TENS = arrayOf("", "", "twenty", "thirty", "forty", "fifty", "sixty", "seventy", "eighty", "ninety")
private val SCALES = arrayOf("", "thousand", "million", "billion", "trillion")

private fun belowThousandInWords(n: Int): String {
    val words = ArrayList<String>()
    if (n >= 100) words += ONES[n / 100] + " hundred"
    val rest = n % 100
    if (rest >= 20) words += if (rest % 10 == 0) TENS[rest / 10] else TENS[rest / 10] + " " + ONES[rest % 10]
    else if (rest > 0) words += ONES[rest]
    return words.joinToString(" ")
}

/**
 * A whole amount in English words: "1250" -> "one thousand two hundred fifty"; "0" -> "zero". Text that is not a
 * whole number is returned as it is.
 */
fun String.convertAmountToWords(): String {
    var n = trim().replace(",", "").toLongOrNull() ?: return this
    if (n == 0L) return "zero"
    val negative = n < 0
    if (negative) n = -n
    val parts = ArrayList<String>()
    var scale = 0
    while (n > 0 && scale < SCALES.size) {
        val chunk = (n % 1000).toInt()
        if (chunk > 0) parts.add(0, (belowThousandInWords(chunk) + " " + SCALES[scale]).trim())
        n /= 1000
        scale++
    }
    return (if (negative) "minus " else "") + parts.joinToString(" ")
}

/** A service flag given as text: "true" (any case) or "1" counts as set. The rule is given nowhere: a guess. */
fun String?.isTrue(): Boolean = equals("true", ignoreCase = true) || this == "1"
