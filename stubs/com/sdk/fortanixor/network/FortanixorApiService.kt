// Stand-in for the Fortanixor SDK's client of the vendor's FIDO/voice server (vendor SDK and server; not part of this build).
package com.sdk.fortanixor.network

import android.content.Context
import org.json.JSONObject
import java.io.File

/** The vendor's server is not reached from this build: every request reports that through the caller's callback. */
class FortanixorApiService(private val baseUrl: String) {

    fun transcribeAudioCommand(
        context: Context,
        audioFile: File,
        beneficiaries: String,
        contacts: String,
        bills: String,
        appId: String,
        key: String,
        callback: (response: JSONObject?, error: String?) -> Unit,
    ) {
        callback(null, NOT_AVAILABLE)
    }

    fun updateVoiceCommandRecord(recordId: String, callback: (success: Boolean) -> Unit) {
        callback(false)
    }

    private companion object {
        const val NOT_AVAILABLE = "The Fortanixor service is not available in this build"
    }
}
