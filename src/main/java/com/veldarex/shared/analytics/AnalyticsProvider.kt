/*
 * Holds one shared Analytics instance: a no-op FakeAnalytics when isDebug() returns true,
 * otherwise RealAnalytics. It is a var, so it can be reassigned.
 */
package com.veldarex.shared.analytics

import com.veldarex.shared.extensions.isDebug

object AnalyticsProvider {
    var analytics: Analytics =
        if (isDebug()) {
            FakeAnalytics()
        } else {
            RealAnalytics()
        }
}
