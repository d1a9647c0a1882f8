package com.fenvovio.facialrecognitionlitesdk.utils

import android.graphics.Bitmap
import com.fenvovio.facialrecognitionlitesdk.models.MlKitFace
import com.fenvovio.facialrecognitionlitesdk.models.MlKitObject

object DetectionUtils {
    /**
     * One detector instance is reused for every call instead of being created per image.
     */
    private val mlkitFace = MlKitFace()

    enum class DetectionResult {
        NO_FACE, FACE_SIZE_INCORRECT, FACE_NOT_STRAIGHT, OBJECTS_DETECTED, BLURRY, SUCCESS
    }

    /**
     * A suspending function that processes a bitmap to detect facial recognition features using ML Kit.
     * This function performs a series of checks on the provided bitmap to assess the quality and suitability
     * of the image for facial recognition. It evaluates the presence of a face, the size of the face,
     * the orientation of the face, detects objects, and checks for blurriness.
     *
     * @param bitmap The input image in Bitmap format to be analyzed.
     * @param blurThreshold The threshold value for determining if an image is sufficiently clear. Defaults to 100.
     * @param checkFaceSize If set to true, the function will check if the detected face is of sufficient size. Defaults to true.
     * @return A [DetectionResult] that indicates the outcome of the detection process. Possible values include:
     *  - NO_FACE: If no face is detected in the image or the detection fails.
     *  - FACE_SIZE_INCORRECT: If the detected face does not meet the size requirements.
     *  - FACE_NOT_STRAIGHT: If the detected face is not oriented properly.
     *  - OBJECTS_DETECTED: If the first object detected in the face region is labelled "Fashion good".
     *  - BLURRY: If the face region is too blurry.
     *  - SUCCESS: If all checks are passed and the image is suitable for facial recognition.
     */
    suspend fun getFaceDetectionResult(
        bitmap: Bitmap, blurThreshold: Int = 100, checkFaceSize: Boolean = true
    ): DetectionResult {
        // The checks run in a fixed order and the first one that fails decides the result, so a
        // blurry, tilted face reports FACE_NOT_STRAIGHT.
        try {
            val faceImage = MlKitUtils.bitmapToInputImage(bitmap)
            val face = mlkitFace.detectBiggestFace(faceImage)
            if (face == null) {
                return DetectionResult.NO_FACE
            } else if (face.boundingBox.width() > 200 && face.boundingBox.height() > 200 || !checkFaceSize) {
                // Bounds are exclusive: yaw must lie strictly within ±25° and pitch within ±20°.
                // Roll is not checked.
                if (!(face.headEulerAngleY > -25F && face.headEulerAngleY < 25F && face.headEulerAngleX > -20F && face.headEulerAngleX < 20F)) {
                    return DetectionResult.FACE_NOT_STRAIGHT
                }
                // Crop the face region with horizontal padding and check it for objects
                val padding = 20F
                val startX = face.boundingBox.left
                val startY = face.boundingBox.top
                val width = face.boundingBox.width()
                val height = face.boundingBox.height()
                // The padding is 20% of the box width on each side and none vertically. A 250 px
                // wide face gets 50 px per side, clamped at the image edges.
                val croppedBitmap = ImageUtils.cropWithPadding(
                    bitmap, startX, startY, width, height, padding, 0F
                )
                val objects = MlKitObject.detectObjects(
                    MlKitUtils.bitmapToInputImage(croppedBitmap)
                )
                val firstObject = objects.firstOrNull()
                val classification = firstObject?.labels?.firstOrNull()?.text
                // Only the first label of the first object is compared, as an exact,
                // case-sensitive string.
                if (classification == "Fashion good") {
                    // The face region is classified as an object
                    return DetectionResult.OBJECTS_DETECTED
                }
                // Blur is measured on the padded face crop, not on the whole bitmap.
                val isBlurry = RecognitionUtils.isBlurry(croppedBitmap, blurThreshold.toDouble())
                if (isBlurry.component1()) {
                    return DetectionResult.BLURRY
                }
            } else {
                return DetectionResult.FACE_SIZE_INCORRECT
            }

            return DetectionResult.SUCCESS
        } catch (e: Exception) {
            // Any failure, including a crop region outside the bitmap, is reported as NO_FACE.
            return DetectionResult.NO_FACE
        }

    }
}
