package com.fenvovio.facialrecognitionlitesdk.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object ImageUtils {
    /**
     * A function to save the captured image.
     *
     * @param bitmap The [Bitmap] to save.
     */
    fun saveBitmap(bitmap: Bitmap, fileName: String, context: Context, isPath: Boolean = false) {
        val file: File
        if (isPath) {
            file = File(fileName)
        } else {
            // A plain name gets ".png" and goes into the app data directory. With isPath the name
            // is used as given, with no extension added.
            file = File(context.dataDir, "$fileName.png")
        }
        try {
            val out = FileOutputStream(file)
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.flush()
            } finally {
                out.close()
            }
        } catch (e: IOException) {
            // The error is only printed, so callers cannot tell whether the file was written.
            e.printStackTrace()
        }
    }

    /**
     * A function to flip the captured image.
     *
     * @param source The [Bitmap] to flip.
     * @param horizontal Boolean value to flip the image horizontally.
     * @param vertical Boolean value to flip the image vertically.
     */
    fun flipBitmap(source: Bitmap, horizontal: Boolean, vertical: Boolean): Bitmap {
        val matrix = Matrix()
        if (horizontal) {
            // Scaling by -1 around the centre mirrors the image in place. Setting both flags gives
            // a 180° rotation.
            matrix.postScale(-1F, 1F, (source.width / 2).toFloat(), (source.height / 2).toFloat())
        }
        if (vertical) {
            matrix.postScale(1F, -1F, (source.width / 2).toFloat(), (source.height / 2).toFloat())
        }
        val bitmap =
            Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)

        return bitmap
    }

    /**
     * A function to rotate the captured image.
     *
     * @param source The [Bitmap] to rotate.
     * @param degrees Rotating angle for image to rotate
     */
    fun rotateBitmap(source: Bitmap, degrees: Float): Bitmap {
        val matrix = Matrix()
        // Rotating by an angle that is not a multiple of 90 enlarges the output bitmap to fit the
        // rotated bounds.
        matrix.postRotate(degrees)
        val bitmap =
            Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)

        return bitmap
    }

    fun base64ToBitmap(base64: String): Bitmap {
        // Flag 0 is Base64.DEFAULT. Malformed input makes decode throw IllegalArgumentException.
        val imageBytes = Base64.decode(base64, 0)
        return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
    }

    fun bitmapToBase64(image: Bitmap): String {
        val byteArrayOutputStream = ByteArrayOutputStream()
        image.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
        val byteArray = byteArrayOutputStream.toByteArray()
        // DEFAULT inserts a line break every 76 characters.
        return Base64.encodeToString(byteArray, Base64.DEFAULT)
    }

    fun compressImageToBitmap(image: Bitmap): Bitmap {
        val outputStream = ByteArrayOutputStream()
        var quality = 100
        var size = 1024 * 1024  // 1 MB

        // Quality tries 100, 90, …, 10. The loop stops once the JPEG is at most 1 MB, or after the
        // quality-10 attempt even if it is still larger.
        do {
            outputStream.reset()
            image.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
            quality -= 10
        } while (outputStream.toByteArray().size > size && quality > 0)

        // The result is decoded back to a bitmap, so its memory size is unchanged and transparency
        // is lost.
        val compressedBitmap = BitmapFactory.decodeByteArray(
            outputStream.toByteArray(), 0, outputStream.toByteArray().size
        )

        return compressedBitmap
    }

    fun scaleDown(
        realImage: Bitmap, maxImageSize: Float, filter: Boolean
    ): Bitmap {
        // The smaller ratio keeps both sides within maxImageSize. For example, 4000×3000 with a
        // max of 1000 gives 0.25 and a 1000×750 result. Smaller images are scaled up.
        val ratio: Float = Math.min(
            maxImageSize / realImage.width, maxImageSize / realImage.height
        )
        val width = Math.round((ratio * realImage.width).toDouble()).toInt()
        val height = Math.round((ratio * realImage.height).toDouble()).toInt()
        val newBitmap = Bitmap.createScaledBitmap(
            realImage, width, height, filter
        )
        return newBitmap
    }

    /**
     * Crops a region from a bitmap, expanding it on each side by a percentage of its
     * width and height, clamped to the bitmap's bounds.
     *
     * @param bitmap The original bitmap from which to crop.
     * @param x The left edge of the region.
     * @param y The top edge of the region.
     * @param width The width of the region.
     * @param height The height of the region.
     * @param paddingXPercent The padding added to the left and right, as a percentage of [width].
     * @param paddingYPercent The padding added to the top and bottom, as a percentage of [height].
     * @return A new bitmap containing the padded region.
     */
    fun cropWithPadding(
        bitmap: Bitmap,
        x: Int,
        y: Int,
        width: Int,
        height: Int,
        paddingXPercent: Float,
        paddingYPercent: Float
    ): Bitmap {
        // Padding is a percentage: a width of 250 with 20% gives 50 px.
        val finalPaddingXPixels = (width * paddingXPercent / 100f).toInt()
        val finalPaddingYPixels = (height * paddingYPercent / 100f).toInt()

        // Calculate the desired crop rectangle relative to the original bitmap's coordinates
        val actualCropX = Math.max(0, x - finalPaddingXPixels)
        val actualCropY = Math.max(0, y - finalPaddingYPixels)

        val endX = Math.min(bitmap.width, x + width + finalPaddingXPixels)
        val endY = Math.min(bitmap.height, y + height + finalPaddingYPixels)

        val actualCropWidth = endX - actualCropX
        val actualCropHeight = endY - actualCropY

        // If the region lies outside the bitmap, the width or height is ≤ 0 and createBitmap
        // throws.
        val finalCroppedBitmap = Bitmap.createBitmap(
            bitmap,
            actualCropX,
            actualCropY,
            actualCropWidth,
            actualCropHeight,
        )

        return finalCroppedBitmap
    }
}
