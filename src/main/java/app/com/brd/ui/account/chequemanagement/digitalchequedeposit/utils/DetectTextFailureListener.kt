/*
 * Turns a failed text-recognition task into a null result, so the waiting coroutine resumes
 * normally and the exception is dropped.
 */
package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.utils

import com.google.android.gms.tasks.OnFailureListener
import com.google.mlkit.vision.text.Text
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class DetectTextFailureListener(
    private val continuation: Continuation<Text?>
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        continuation.resume(null)
    }
}
