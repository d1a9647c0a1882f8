/*
 * Converts HTML text to plain text, using legacy parsing mode on API 24 and above; toString drops
 * all styling spans.
 */
package com.veldarex.shared.utils

import android.text.Html

class RealHtmlUtils : HtmlUtils {
    @Suppress("deprecation")
    override fun fromHtml(text: String): String {
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            Html.fromHtml(
                text,
                Html.FROM_HTML_MODE_LEGACY
            ).toString()
        } else {
            Html.fromHtml(text).toString()
        }
    }
}
