package com.veldarex.shared.utils.inputfilters

import android.text.InputFilter
import android.text.Spanned

/**
 * InputFilter that allows only single spaces between words.
 * A space typed next to another space is dropped.
 */
class SingleSpaceInputFilter : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        if (source == null || dest == null) return null
        val result = StringBuilder()
        var previous: Char? = if (dstart > 0) dest[dstart - 1] else null
        for (index in start until end) {
            val char = source[index]
            if (char == ' ' && previous == ' ') continue
            result.append(char)
            previous = char
        }
        // Drop a trailing space that would sit next to a space already in the field
        if (result.isNotEmpty() && result.last() == ' ' && dend < dest.length && dest[dend] == ' ') {
            result.setLength(result.length - 1)
        }
        return if (result.length == end - start) null else result
    }
}
