/*
 * Returns the given markup unchanged, with no tag parsing or entity handling.
 */
package com.veldarex.shared.utils

class FakeHtmlUtils : HtmlUtils {
    override fun fromHtml(html: String): String = html
}
