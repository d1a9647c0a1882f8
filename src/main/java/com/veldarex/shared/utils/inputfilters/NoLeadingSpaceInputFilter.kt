package com.veldarex.shared.utils.inputfilters

import android.text.InputFilter
import android.text.Spanned

/**
 * InputFilter that rejects leading spaces in text input.
 * Prevents entry of spaces as the first character in a field.
 */
class NoLeadingSpaceInputFilter : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Reject input starting with a space when inserted at the start (no leading spaces)
        if (source != null && source.isNotEmpty() && source[0] == ' ' && dstart == 0) {
            return ""
        }
        return null // Allow other inputs
    }
}
