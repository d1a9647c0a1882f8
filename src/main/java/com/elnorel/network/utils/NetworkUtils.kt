/*
 * Process-wide mutable holder for a connection type string, initially empty.
 */
package com.elnorel.network.utils

object NetworkUtils {
    var networkConnectionType: String = ""
}
