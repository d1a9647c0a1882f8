/*
 * Rejects a whole insertion when any inserted char is a surrogate or an "other symbol", which
 * covers emoji. Otherwise the input is accepted unchanged.
 */
package com.veldarex.shared.utils

import android.text.InputFilter
import android.text.Spanned

class EmojiExcludeFilter : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        destination: Spanned,
        destinationStart: Int,
        destinationEnd: Int
    ): CharSequence? {
        for (indexToCheck in start until end) {
            val type = Character.getType(source[indexToCheck])
            if (type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt()) {
                // Prevent to type
                return ""
            }
        }
        // Returning null tells the framework to keep the source text as it is.
        return null
    }
}
