package com.veldarex.shared.extensions

import androidx.core.text.BidiFormatter

/** Wraps a text that mixes left-to-right and right-to-left words so that it reads in order in either language. */
fun String.formatMixLanguage(): String = BidiFormatter.getInstance().unicodeWrap(this)
