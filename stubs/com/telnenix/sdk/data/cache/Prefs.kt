// Stand-in for the Telnenix engagement SDK's preference cache (the SDK is not in the tree; no registry serves it): the
// last push payload its caller (TelnenixModelExtensions.storeToPref) stores, kept in memory.
package com.telnenix.sdk.data.cache

import com.telnenix.sdk.domain.push.model.Message

object Prefs {
    var lastPushPayload: Message? = null
}
