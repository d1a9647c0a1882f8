package com.elnorel.shared.extensions

import android.graphics.Bitmap
import android.os.Build
import com.elnorel.shared.data.model.Dimension
import java.io.File
import java.io.FileOutputStream

/**
 * Extension function for [Bitmap] to resize and save the bitmap to a specified [File].
 *
 * This function resizes the bitmap to a specific dimension and then saves it to the given file
 * in WebP format with a specified quality. It adapts to different Android versions to use the appropriate
 * compression format.
 *
 * @param file The [File] where the bitmap will be saved. The file must be writable.
 *
 * @throws IOException If an I/O error occurs during file writing.
 *
 * @see Bitmap.CompressFormat
 * @see android.os.Build.VERSION.SDK_INT
 */
fun Bitmap.fiSaveToFile(file: File) {
    // Resize the bitmap to the specified dimensions
    val resizedBitmap = this.fiResize()

    // Create a FileOutputStream to write the bitmap data to the file
    val out = FileOutputStream(file)

    try {
        // Compress the bitmap and save it to the file output stream
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Quality is 30 out of 100. From API 30 on, WEBP_LOSSY replaces the deprecated WEBP
            // constant.
            resizedBitmap.compress(Bitmap.CompressFormat.WEBP_LOSSY, 30, out)
        } else {
            resizedBitmap.compress(Bitmap.CompressFormat.WEBP, 30, out)
        }

        // Flush and close the file output stream
        out.flush()
    } finally {
        // Any exception from opening or writing propagates to the caller.
        out.close()
    }
}

/**
 * Extension function for [Bitmap] to resize the bitmap while maintaining the aspect ratio.
 *
 * This function uses the [getResizedDimen] function to calculate the new dimensions based on a predefined width.
 *
 * @return The resized [Bitmap] with new dimensions.
 *
 * @see [getResizedDimen]
 */
fun Bitmap.fiResize(): Bitmap {
    // Only the width is fixed. The height follows the aspect ratio (see getResizedDimen).
    val oldDimension = Dimension(this.width, this.height)

    // Calculate the new dimensions for the bitmap
    val newDimension = oldDimension.getResizedDimen()

    // Create a scaled bitmap with the new dimensions
    val resizedBitmap = Bitmap.createScaledBitmap(
        this,
        newDimension.widthAsInt, // The target width as an integer
        newDimension.heightAsInt, // The target height as an integer
        true // Use bilinear filtering for better quality
    )

    // The source bitmap is not recycled. If it already has the target size, createScaledBitmap may
    // return the same instance.
    return resizedBitmap
}

/**
 * Extension function for [Dimension] to resize the dimension while maintaining the aspect ratio.
 *
 * This function calculates the new dimensions based on a desired width, preserving the original
 * aspect ratio of the given [Dimension].
 *
 * @param requiredWidth The desired width for the resized [Dimension]. Default is 400.0f.
 *
 * @return A new [Dimension] object with adjusted width and height that preserves the aspect ratio.
 *
 * @see [Dimension]
 */
fun Dimension.getResizedDimen(requiredWidth: Float = 400.0f): Dimension {
    // Example: a 1080x2400 bitmap gives a ratio of about 0.3704 and a new size of 400 x about
    // 888.9. Narrower images are scaled up.
    val aspectRatio = requiredWidth / this.width

    // Calculate the new height based on the aspect ratio
    val newHeight = this.height * aspectRatio
    return Dimension(requiredWidth, newHeight)
}
