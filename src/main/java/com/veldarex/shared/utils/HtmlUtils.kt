/*
 * Declares a conversion from an HTML string to a plain String.
 */
package com.veldarex.shared.utils

interface HtmlUtils {
    fun fromHtml(html: String): String
}
