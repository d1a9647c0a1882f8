/*
 * Decodes the image behind a content Uri into a bitmap and writes it to the given file, logging
 * the Uri and file path only in dev builds.
 */
package com.elnorel.shared.extensions

import android.content.Context
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import com.elnorel.utility.FusionUtils
import java.io.File

internal fun Uri.fiSaveAsWebp(context: Context, file: File) {
    val msg = "Selected image uri : $this"
    if (FusionUtils.isDevBuildSDK())
        Log.e(Uri::class.simpleName ?: "TAG", msg)
    val uri = this
    // ImageDecoder exists only from API 28 (P), so older devices fall back to the MediaStore
    // bitmap getter.
    val bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        ImageDecoder.decodeBitmap(ImageDecoder.createSource(context.contentResolver, uri))
    } else {
        MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
    }
    val webpMsg = "Screenshot file path ${file.path}"
    if (FusionUtils.isDevBuildSDK())
        Log.e(Uri::class.simpleName ?: "TAG", webpMsg)
    bitmap.fiSaveToFile(file)
}
