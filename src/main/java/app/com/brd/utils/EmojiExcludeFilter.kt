/*
 * Rejects a whole insertion when any of its characters is a UTF-16 surrogate or falls in the
 * OTHER_SYMBOL category. Both appear in most emoji.
 */
package app.com.brd.utils

import android.text.InputFilter
import android.text.Spanned

class EmojiExcludeFilter: InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        var counter = start
        while (counter < end) {

            val type = Character.getType(source[counter])
            // Returning "" discards the entire inserted range, not just the offending character.
            // Returning null keeps the input unchanged.
            if (type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt()) {
                return ""
            }
            counter++
        }

        return null
    }
}
