/*
 * Accepts an edit only when the text that would result parses as an Int inside the given range.
 */
package app.com.brd.utils

import android.text.InputFilter
import android.text.Spanned
import kotlin.ranges.IntRange

class InputFilterRange(private val range: IntRange) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): String? {
        try {
            // Empty text, or text that overflows Int, throws NumberFormatException and falls
            // through to rejection.
            val newVal = dest.replaceRange(dstart, dend, source.subSequence(start, end)).toString()
            val pageIndex = newVal.toInt()
            if (pageIndex in range)
                return null
        } catch (ignored: NumberFormatException) {
        }
        // Returning "" drops the inserted characters. Returning null keeps them.
        return ""
    }

}
