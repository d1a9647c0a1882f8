/*
 * Analytics implementation that discards every event. AnalyticsProvider uses it when isDebug() is
 * true.
 */
package com.veldarex.shared.analytics

class FakeAnalytics : Analytics {
    override fun sendUIEvents(event: Pair<String, String>) {
    }

    override fun sendAPIEvents(key: String, value: String) {
    }
}
