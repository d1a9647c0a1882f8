// Stand-in for the Fortanixor SDK's device fingerprint (vendor SDK reading device sensors; not part of this build).
package com.sdk.fortanixor.utils

import android.content.Context

class FortanixorDeviceFingerprint(private val context: Context) {
    fun getDeviceID(): String =
        throw UnsupportedOperationException("The Fortanixor device fingerprint is not part of this build")
}
