/*
 * Blocks input that would put a space at the very start of the field.
 */
package app.com.brd.utils

import android.text.InputFilter
import android.text.Spanned

class NoLeadingSpaceInputFilter : InputFilter {

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        if (source.isNullOrEmpty())
            return null

        // Checks only the first inserted character, and only at position 0. Pasting " abc" at the
        // start is refused entirely, while a space typed later is allowed.
        return if (source[0] == ' ' && dstart == 0)
            ""
        else null
    }

}
