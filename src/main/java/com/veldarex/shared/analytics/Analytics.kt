/*
 * Contract for reporting UI events as string pairs and API events as key-value strings.
 */
package com.veldarex.shared.analytics

interface Analytics {
    fun sendUIEvents(event: Pair<String, String>)
    fun sendAPIEvents(key: String, value: String)

}
