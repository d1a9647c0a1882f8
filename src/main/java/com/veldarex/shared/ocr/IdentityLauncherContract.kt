/*
 * Registers an activity-result launcher for the identity verification activity and wraps it, so
 * callers just call launch() and get the IdentityResult through a callback.
 */
package com.veldarex.shared.ocr

import androidx.fragment.app.Fragment
import com.veldarex.shared.ocr.model.IdentityResult

/**
 * Call before the fragment is started, as AndroidX requires for result registration.
 */
fun Fragment.registerForIdentityVerification(onResult: (IdentityResult) -> Unit) : IdentityResultLauncher {
    val resultLauncher = registerForActivityResult(IdentityVerificationActivity.StartIdentityActivityForResult()) {
            result ->
        onResult(result)
    }
    return object : IdentityResultLauncher() {
        override fun launch() {
            resultLauncher.launch("")
        }
    }
}
