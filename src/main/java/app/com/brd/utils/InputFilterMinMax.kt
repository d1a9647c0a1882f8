/*
 * Accepts an edit only if the text that would result parses as an integer within the bounds, which
 * may be given in either order.
 */
package app.com.brd.utils

import android.text.InputFilter
import android.text.Spanned
import com.veldarex.shared.extensions.unFormatAmount

class InputFilterMinMax: InputFilter {
    private var min: Int = 0
    private var max: Int = 0

    constructor(min: Int, max: Int) {
        this.min = min
        this.max = max
    }

    /**
     * The String bounds are passed through unFormatAmount before parsing. Text that does not parse
     * makes the constructor throw NumberFormatException.
     */
    constructor(min: String, max: String) {
        this.min = Integer.parseInt(min.unFormatAmount())
        this.max = Integer.parseInt(max.unFormatAmount())

    }

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int,
    ): CharSequence? {
        try {
            // Builds the text as it would look after the edit, so the whole value is checked, not
            // just the typed characters.
            val newVal = dest.replaceRange(dstart, dend, source.subSequence(start, end)).toString()
            val input = Integer.parseInt(newVal)
            if (isInRange(min, max, input))
                return null
        } catch (nfe: NumberFormatException) {
        }
        // Rejects both non-numeric results and out-of-range values. For example, with bounds 10
        // and 100, typing "5" into an empty field is refused, because 5 is outside 10..100.
        return ""
    }

    private fun isInRange(a: Int, b: Int, c: Int): Boolean {
        // Normalises the bound order, so (100, 10) accepts the same values as (10, 100).
        return if (b > a) c in a..b else c in b..a
    }
}
