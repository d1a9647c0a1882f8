/*
 * Derives a hash string from a throwable's processed stack trace, logging the pre-hash text only
 * in dev builds.
 */
package com.elnorel.shared.extensions

import android.util.Log
import com.elnorel.utility.FusionUtils

internal fun Throwable.fiGenerateHash(): String {
    val hash = this.stackTraceToString().fiRemoveColonAndNumber()
    if (FusionUtils.isDevBuildSDK())
        Log.e(Throwable::class.simpleName ?: "TAG", hash)
    return hash.fiCalculateHash()
}
