/*
 * Callback for a barcode scan task that ends a suspended read with null when the scan fails,
 * dropping the exception.
 */
package app.com.brd.utils

import com.google.android.gms.tasks.OnFailureListener

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ReadQrFailureListener(private val continuation: Continuation<String?>) :
    OnFailureListener {
    override fun onFailure(e: Exception) {
        continuation.resume(null)
    }
}
