// Stand-in for the Telnenix engagement SDK's shared Gson (the SDK is not in the tree; no registry serves it): the
// instance its caller (TelnenixModelExtensions.toJson) serialises with.
package com.telnenix.sdk.util

import com.google.gson.Gson

object GsonHolder {
    val gson: Gson = Gson()
}
