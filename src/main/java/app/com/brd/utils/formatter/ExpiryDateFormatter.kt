package app.com.brd.utils.formatter

/** A card's expiry as MM/YY: digits only, at most four, with the slash after the month. */
class ExpiryDateFormatter : ITextFormatter {
    override fun formatText(text: String): String {
        val digits = text.filter { it.isDigit() }.take(4)
        return if (digits.length > 2) digits.substring(0, 2) + "/" + digits.substring(2) else digits
    }
}
