/*
 * Derives subscription identifiers from a contact key or device id, defaults a missing app id, and
 * serializes or caches values while catching errors.
 */
package com.telnenix.sdk.util.extension

import com.telnenix.sdk.data.cache.Prefs
import com.telnenix.sdk.domain.configuration.model.SdkParameters
import com.telnenix.sdk.domain.push.model.Message
import com.telnenix.sdk.domain.subscription.model.Subscription
import com.telnenix.sdk.util.GsonHolder

/**
 * Prefers a non-empty contactKey, otherwise safeDeviceId; type below runs the same test, so "c"
 * goes with a contact key and "d" with the device id.
 */
val Subscription.cdKey: String
    get() =
        if (!contactKey.isNullOrEmpty())
            contactKey!!
        else
            safeDeviceId

val Subscription.type: String
    get() = if (!contactKey.isNullOrEmpty())
        "c"
    else "d"

val SdkParameters.appId: String
    get() =
        if (!this.appId.isNullOrEmpty())
            this.appId.toString()
        else ""

/**
 * Any exception or error from Gson is printed and an empty string is returned.
 */
fun Any?.toJson(): String {
    var json = ""
    try {
        json = GsonHolder.gson.toJson(this)
    } catch (e: Exception) {
        e.printStackTrace()
    } catch (e: Throwable) {
        e.printStackTrace()
    }
    return json
}

fun Message.storeToPref() {
    try {
        Prefs.lastPushPayload = this
    } catch (exception: Exception) {

    }
}
