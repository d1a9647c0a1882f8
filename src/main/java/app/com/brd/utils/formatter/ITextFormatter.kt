package app.com.brd.utils.formatter

/** Turns the text typed into a field into its shown form (e.g. grouped amounts). */
interface ITextFormatter {
    fun formatText(text: String): String
}
