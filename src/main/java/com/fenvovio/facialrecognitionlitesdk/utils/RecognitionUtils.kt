package com.fenvovio.facialrecognitionlitesdk.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.Rect
import com.google.mlkit.vision.face.Face
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

object RecognitionUtils {
    val faceMeshLandmarkIndices = listOf(33, 263, 1, 61, 291)
    /**
     * ML Kit landmark types, in order: left eye, right eye, nose base, mouth left, mouth right.
     */
    val mlkitLandmarkIndices = listOf(4, 10, 6, 5, 11)

    private fun expandBoundingBox(box: Rect, scale: Float, maxWidth: Int, maxHeight: Int): Rect {
        val dx = (box.width() * scale).toInt()
        val dy = (box.height() * scale).toInt()
        val left = max(0, box.left - dx)
        val top = max(0, box.top - dy)
        val right = min(maxWidth, box.right + dx)
        val bottom = min(maxHeight, box.bottom + dy)
        return Rect(left, top, right, bottom)
    }

    fun preprocessRawFace(bitmap: Bitmap, face: Face, size: Int = 160, padding: Float = 0.2f): Bitmap? {
        val lefteye = face.getLandmark(4)?.position
        val righteye = face.getLandmark(10)?.position
        // Returns null unless ML Kit reports both eye landmarks.
        if (lefteye != null && righteye != null){
            val deltaX = righteye.x - lefteye.x
            val deltaY = righteye.y - lefteye.y
            // For eyes at (100, 100) and (200, 110), atan2(10, 100) gives about 5.71 degrees.
            val angle = Math.toDegrees(atan2(deltaY.toDouble(), deltaX.toDouble())).toFloat()

            val boundingBox = face.boundingBox
            val paddedBox = expandBoundingBox(boundingBox, padding, bitmap.width, bitmap.height)
            val faceCenterX = (lefteye.x + righteye.x) / 2
            val faceCenterY = (lefteye.y + righteye.y) / 2

            val radian = Math.toRadians(angle.toDouble())
            val cosVal = cos(radian)
            val sinVal = sin(radian)
            // topDist and bottomDist are the distances from the eye midpoint to the padded box's
            // top-left and bottom-right corners, measured along the face's vertical axis after
            // rotating by -angle. Their sum is the side of the square crop.
            val topDist = abs((paddedBox.top - faceCenterY) * cosVal - (paddedBox.left - faceCenterX) * sinVal)
            val bottomDist = abs((paddedBox.bottom - faceCenterY) * cosVal - (paddedBox.right - faceCenterX) * sinVal)

            // Create a mutable bitmap
            val mutableBitmap: Bitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            // Create Canvas object for drawing onto bitmap
            val tempCanvas = Canvas(mutableBitmap)
            // Draw source bitmap into mutable bitmap
            tempCanvas.drawBitmap(bitmap, 0f, 0f, null)

            val rotatedBitmap = Bitmap.createBitmap(mutableBitmap.width, mutableBitmap.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(rotatedBitmap)
            // Rotating about the eye midpoint levels the eyes while keeping that midpoint fixed,
            // so faceCenterX/Y remain valid crop coordinates afterwards. Uncovered corners stay
            // transparent.
            canvas.rotate(-angle, faceCenterX, faceCenterY)
            canvas.drawBitmap(mutableBitmap, 0f, 0f, null)


            val height = (topDist + bottomDist).toInt()
            val left = (faceCenterX - height / 2).toInt()
            val top = (faceCenterY - topDist).toInt()
            // The crop is clamped to the bitmap, so near an edge it can be narrower or shorter
            // than height; the resize below then stretches it to size x size. Bitmap.createBitmap
            // throws if the clamped width or height is zero or negative.
            val croppedFace: Bitmap = Bitmap.createBitmap(
                rotatedBitmap,
                max(0, left),
                max(0, top),
                min(rotatedBitmap.width, left + height) - max(0, left),
                min(rotatedBitmap.height, top + height) - max(0, top)
            )
            return Bitmap.createScaledBitmap(croppedFace, size, size, true)
        }
        return null
    }

    fun computeAffineTransform3Points(src: Array<PointF>, dst: Array<PointF>): Matrix {
        val matrix = Matrix()
        // Calculate the transformation matrix using the control points arrays
        val srcFloatArray: FloatArray = floatArrayOf(src[0].x, src[0].y, src[1].x, src[1].y, src[2].x, src[2].y)
        val distFloatArray: FloatArray = floatArrayOf(dst[0].x, dst[0].y, dst[1].x, dst[1].y, dst[2].x, dst[2].y)
        val transformationMatrix = Matrix()
        // With three point pairs, setPolyToPoly solves a full affine map.
        transformationMatrix.setPolyToPoly(srcFloatArray, 0, distFloatArray, 0, 3)
        return transformationMatrix
    }

    /**
     * Aligns a face bitmap to an output size using the first three landmarks.
     *
     * @param imgData The input face bitmap.
     * @param landmarks The detected points.
     * @param outputSize The desired output size.
     * @return The warped bitmap.
     */
    fun alignFace3Point(imgData: Bitmap, landmarks: Array<PointF>, outputSize: Int = 112): Bitmap {
        val REFERENCE_FACE_POINTS_112 = arrayOf(
            PointF(38.2946F, 51.6963F),
            PointF(73.5318F, 51.5014F),
            PointF(56.0252F, 71.7366F),
            PointF(41.5493F, 92.3655F),
            PointF(70.729904F, 92.2041F)
        )

        val referencePoints: MutableList<PointF> = ArrayList(5)
        for (i in 0 until 5) {
            // With outputSize 224 the factor is 2, so the first reference point becomes (76.59,
            // 103.39).
            val scaleFct = outputSize / 112.0F
            referencePoints.add(PointF(REFERENCE_FACE_POINTS_112[i].x * scaleFct, REFERENCE_FACE_POINTS_112[i].y * scaleFct))
        }

        // Only the first three entries of each array are used (eyes and nose), so landmarks needs
        // at least three points in that order.
        val warpMat = computeAffineTransform3Points(landmarks, referencePoints.toTypedArray())

        // Create a mutable bitmap
        val finalImgData: Bitmap = Bitmap.createBitmap(outputSize, outputSize, Bitmap.Config.ARGB_8888)
        // Create Canvas object for drawing onto bitmap
        val tempCanvas = Canvas(finalImgData)
        // Draw source bitmap into mutable bitmap
        tempCanvas.drawBitmap(imgData, warpMat, null)

        return finalImgData
    }

    fun cosineSimilarity(embedding1: FloatArray, embedding2: FloatArray): Float {
        require(embedding1.size == embedding2.size) { "Embeddings must have the same dimension" }

        val norm1 = sqrt(embedding1.map { it * it }.sum())
        val norm2 = sqrt(embedding2.map { it * it }.sum())

        // A zero vector has norm 0 and makes the result NaN.
        val normalized1 = embedding1.map { it / norm1 }.toFloatArray()
        val normalized2 = embedding2.map { it / norm2 }.toFloatArray()

        val dotProduct = normalized1.zip(normalized2).sumOf { (a, b) -> (a * b).toDouble() }
        // After normalization both magnitudes are about 1. Dividing by them only absorbs rounding.
        val mag1 = sqrt(normalized1.sumOf { (it * it).toDouble() })
        val mag2 = sqrt(normalized2.sumOf { (it * it).toDouble() })

        return (dotProduct / (mag1 * mag2)).toFloat()
    }

    /**
     * Normalizes the embedding using min-max normalization.
     *
     * @param embedding The FloatArray to normalize.
     * @return A normalized FloatArray.
     */
    fun normalizeEmbedding(embedding: FloatArray): FloatArray {
        val minVal = embedding.minOrNull() ?: 0f
        val maxVal = embedding.maxOrNull() ?: 1f
        val range = maxVal - minVal

        // If every value is equal, range is 0 and each element becomes NaN. An empty array returns
        // empty.
        return embedding.map { (it - minVal) / range }.toFloatArray()
    }

    /**
     * Computes the Euclidean distance between two normalized embeddings.
     *
     * @param embedding1 The first normalized embedding.
     * @param embedding2 The second normalized embedding.
     * @return The Euclidean distance (smaller means more similar).
     */
    fun euclideanDistance(embedding1: FloatArray, embedding2: FloatArray): Float {
        val norm1 = normalizeEmbedding(embedding1)
        val norm2 = normalizeEmbedding(embedding2)

        // embedding2 must have at least as many elements as embedding1, because indices come from
        // norm1.
        return sqrt(norm1.indices.sumOf { (norm1[it] - norm2[it]).toDouble().pow(2) }).toFloat()
    }

    /**
     * Normalizes the Euclidean distance for scoring.
     *
     * @param embedding1 The first embedding.
     * @param embedding2 The second embedding.
     * @return A normalized score (higher means more similar).
     */
    fun normaliseEuclideanDistance(embedding1: FloatArray, embedding2: FloatArray): Float {
        val dist = euclideanDistance(embedding1, embedding2)
        // A distance of 0 scores exactly 1. The divisor 2 * 256 * sqrt(2) is about 724.08.
        return (1 - (dist / (2 * 256 * sqrt(2.0)))).toFloat()
    }

    /**
     * Combines cosine similarity and Euclidean distance into a final score.
     *
     * @param embedding1 The first embedding.
     * @param embedding2 The second embedding.
     * @return The combined score.
     */
    fun combinedScore(embedding1: FloatArray, embedding2: FloatArray): Float {
        val cosine = cosineSimilarity(embedding1, embedding2)
        val euclidean = normaliseEuclideanDistance(embedding1, embedding2)

        // Plain average of the two scores, with equal weight.
        return (cosine + euclidean) / 2f
    }

    /**
     * Converts a Bitmap image to grayscale matrix.
     */
    fun toGrayscale(bitmap: Bitmap): Array<DoubleArray> {
        val width = bitmap.width
        val height = bitmap.height
        val grayMatrix = Array(height) { DoubleArray(width) }

        for (y in 0 until height) {
            for (x in 0 until width) {
                val pixel = bitmap.getPixel(x, y)
                val red = Color.red(pixel)
                val green = Color.green(pixel)
                val blue = Color.blue(pixel)

                // Grayscale conversion using weighted sum
                grayMatrix[y][x] = 0.2989 * red + 0.5870 * green + 0.1140 * blue
            }
        }
        return grayMatrix
    }

    /**
     * Applies the Laplacian operator manually.
     */
    fun applyLaplacian(grayImage: Array<DoubleArray>): List<Double> {
        val kernel = arrayOf(
            intArrayOf(0, 1, 0),
            intArrayOf(1, -4, 1),
            intArrayOf(0, 1, 0)
        )

        val rows = grayImage.size
        val cols = grayImage[0].size
        val laplacianValues = mutableListOf<Double>()

        // Border pixels are skipped, so the output holds (rows-2)*(cols-2) values. It is empty
        // when either side is under 3. An image with no rows throws at grayImage[0].
        for (y in 1 until rows - 1) {
            for (x in 1 until cols - 1) {
                var sum = 0.0

                // Convolution operation
                for (ky in -1..1) {
                    for (kx in -1..1) {
                        val pixelValue = grayImage[y + ky][x + kx]
                        sum += pixelValue * kernel[ky + 1][kx + 1]
                    }
                }

                laplacianValues.add(sum)
            }
        }

        return laplacianValues
    }

    /**
     * Computes the variance of the Laplacian values.
     */
    fun calculateVariance(values: List<Double>): Double {
        val mean = values.average()
        return values.map { (it - mean).pow(2) }.average()
    }

    /**
     * Detects if an image is blurry using a threshold.
     */
    fun isBlurry(bitmap: Bitmap, threshold: Double = 100.0): Pair<Boolean, Double> {
        val grayImage = toGrayscale(bitmap)
        val laplacianValues = applyLaplacian(grayImage)
        val variance = calculateVariance(laplacianValues)
        // Higher variance means stronger edges, so a sharper image. An empty Laplacian list yields
        // NaN, which never compares below threshold, so the result is reported as not blurry.
        val isBlur = variance < threshold
        return Pair(isBlur, variance)
    }

}
