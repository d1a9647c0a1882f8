/*
 * Maps a failed barcode-scanning task to a null QR value, so the waiting coroutine resumes
 * normally instead of throwing.
 */
package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.utils

import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ExtractQrFailureListener(
    private val continuation: Continuation<String?>
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        continuation.resume(null)
    }
}
