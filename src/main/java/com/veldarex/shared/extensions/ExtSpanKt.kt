package com.veldarex.shared.extensions

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

/** [text] with its characters from [start] to [end] (exclusive) in [color] and the typeface [style] (a Typeface style). */
fun colorMyText(text: String, start: Int, end: Int, color: Int, style: Int): SpannableString =
    SpannableString(text).apply {
        val last = end.coerceAtMost(text.length)
        setSpan(ForegroundColorSpan(color), start, last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(StyleSpan(style), start, last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
