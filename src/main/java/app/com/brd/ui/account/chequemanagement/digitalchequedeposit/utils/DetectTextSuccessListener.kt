/*
 * Resumes the suspended coroutine with the recognized text, which may be null, ending the caller's
 * wait.
 */
package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.utils

import com.google.mlkit.vision.text.Text
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class DetectTextSuccessListener(
    private val continuation: Continuation<Text?>
) : (Text?) -> Unit {
    override fun invoke(extractedText: Text?) {
        continuation.resume(extractedText)
    }
}
