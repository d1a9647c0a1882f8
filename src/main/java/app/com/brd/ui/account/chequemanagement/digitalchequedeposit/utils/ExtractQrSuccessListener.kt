package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.utils

import com.google.mlkit.vision.barcode.common.Barcode
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ExtractQrSuccessListener(
    private val continuation: Continuation<String?>
) : (List<Barcode>) -> Unit {
    override fun invoke(result: List<Barcode>) {
        // Check if the result is not empty and only one QR Code is present.
        if (result.isNotEmpty() && result.size == 1) {
            // QR Code extracted successfully, return the display value,
            // or an empty string if it is null.
            continuation.resume(result[0].displayValue ?: "")
        } else {
            // QR Code could not be extracted, hence return null
            continuation.resume(null)
        }
    }
}
