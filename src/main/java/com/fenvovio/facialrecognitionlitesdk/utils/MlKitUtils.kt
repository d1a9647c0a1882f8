package com.fenvovio.facialrecognitionlitesdk.utils

import android.graphics.Bitmap
import android.media.Image
import com.google.mlkit.vision.common.InputImage

object MlKitUtils {
    // Convert bitmap to InputImage
    fun bitmapToInputImage(bitmap: Bitmap, rotationDegrees: Int = 0): InputImage {
        // ML Kit accepts only 0, 90, 180 or 270 degrees. The default of 0 treats the bitmap as
        // already upright.
        return InputImage.fromBitmap(bitmap, rotationDegrees)
    }

    // Convert media image to input image: Example: MediaImage.Image in ImageProxy.image
    fun mediaImageToInputImage(image: Image, rotationDegrees: Int = 0): InputImage {
        return InputImage.fromMediaImage(image, rotationDegrees)
    }
}
