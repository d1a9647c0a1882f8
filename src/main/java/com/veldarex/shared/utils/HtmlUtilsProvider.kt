/*
 * Holds a replaceable global HtmlUtils, which starts as a RealHtmlUtils.
 */
package com.veldarex.shared.utils

object HtmlUtilsProvider {
    var htmlUtils: HtmlUtils = RealHtmlUtils()
}
