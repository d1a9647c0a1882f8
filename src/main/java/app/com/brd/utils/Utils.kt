package app.com.brd.utils

import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View

import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage

import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.invisible
import com.veldarex.shared.extensions.visible

import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object Utils {
    // Returns the display value of the first barcode found in the bitmap, or null if none or on failure.
    suspend fun readQRFromImage(bitmap: Bitmap): String? = withContext(Dispatchers.IO) {
        val image = InputImage.fromBitmap(bitmap, 0)
        val scanner = BarcodeScanning.getClient()
        suspendCoroutine<String?> { continuation ->
            scanner.process(image)
                .addOnSuccessListener(ReadQrSuccessListener(continuation))
                .addOnFailureListener(ReadQrFailureListener(continuation))
        }
    }
}

fun postDelayed(delay: Long, action: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed({
        action.invoke()
    }, delay)
}

fun goneViews(vararg views: View) {
    views.forEach {
        it.gone()
    }
}

fun visibleViews(vararg views: View) {
    views.forEach {
        it.visible()
    }
}

fun invisibleViews(vararg views: View) {
    views.forEach {
        it.invisible()
    }
}

fun is64Bit(): Boolean {
    return Build.SUPPORTED_64_BIT_ABIS.isNotEmpty()
}
