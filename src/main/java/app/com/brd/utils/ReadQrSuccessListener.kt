/*
 * Callback for a barcode scan task that resumes a suspended read with the display value of the
 * first detected barcode, or null when the list is empty.
 */
package app.com.brd.utils

import com.google.android.gms.tasks.OnSuccessListener
import com.google.mlkit.vision.barcode.common.Barcode

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ReadQrSuccessListener(private val continuation: Continuation<String?>) :
    OnSuccessListener<List<Barcode>> {
    override fun onSuccess(barcodes: List<Barcode>) {
        val result = barcodes.firstOrNull()
        continuation.resume(result?.displayValue)
    }
}
