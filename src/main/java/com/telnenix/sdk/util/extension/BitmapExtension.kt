/*
 * Helpers that shrink a bitmap by a power-of-two factor and write a bitmap as a PNG into the app's
 * cache directory.
 */
package com.telnenix.sdk.util.extension

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

fun Bitmap.scale(): Bitmap {

    var scaleWidth = width
    var scaleHeight = height
    if (scaleWidth > 250 || scaleHeight > 250) {
        var inSampleSize = 1

        val halfHeight: Int = scaleHeight / 2
        val halfWidth: Int = scaleWidth / 2

        // Doubles the factor while both halved sides stay at least 250; for 1000x800 the halves
        // are 500x400, the factor stops at 2 and the result is 500x400. For 300x100 the loop never
        // runs and the size stays the same.
        while (halfHeight / inSampleSize >= 250 && halfWidth / inSampleSize >= 250) {
            inSampleSize *= 2
        }
        scaleWidth /= inSampleSize
        scaleHeight /= inSampleSize
    }

    return Bitmap.createScaledBitmap(this, scaleWidth, scaleHeight, false)
}

fun Bitmap.saveToInternalStorage(
    context: Context,
    fileName: String
): String? {

    val cacheDir = context.cacheDir

    val file = File(cacheDir, "$fileName.png")

    var fileOutputStream: FileOutputStream? = null

    try {
        fileOutputStream = FileOutputStream(file)
        // PNG is lossless, so Android ignores the quality value 80.
        compress(Bitmap.CompressFormat.PNG, 80, fileOutputStream)
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    } finally {
        try {
            fileOutputStream?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    // Returns the cache directory path, not the file path; callers must append "$fileName.png"
    // themselves.
    return cacheDir.absolutePath

}
