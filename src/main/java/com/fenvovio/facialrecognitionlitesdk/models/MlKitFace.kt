/*
 * Wraps ML Kit face detection in suspend functions. Each instance creates one detector, chosen by
 * enableLandmark; either option set asks for fast mode, all landmarks and no contours. Each call
 * bridges the detector's Task callbacks into the caller's coroutine: success resumes with the
 * result, and failure rethrows the exception at the suspension point.
 */
package com.fenvovio.facialrecognitionlitesdk.models

import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class MlKitFace(private val enableLandmark: Boolean = false) {

    private val realTimeOptsWithLandmark = FaceDetectorOptions.Builder()
        .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
        .setContourMode(FaceDetectorOptions.CONTOUR_MODE_NONE)
        .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
        .build()

    private val realTimeOpts = FaceDetectorOptions.Builder()
        .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
        .setContourMode(FaceDetectorOptions.CONTOUR_MODE_NONE)
        .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
        .build()

    private val detector: FaceDetector = if (enableLandmark) {
        FaceDetection.getClient(realTimeOptsWithLandmark)
    } else {
        FaceDetection.getClient(realTimeOpts)
    }

    /**
     * suspendCoroutine does not react to cancellation, so a cancelled caller still waits for the
     * Task to finish.
     */
    suspend fun detectFaces(image: InputImage): List<Face> = suspendCoroutine { continuation ->
        detector
            .process(image)
            .addOnSuccessListener { faces -> continuation.resume(faces) }
            .addOnFailureListener { exception -> continuation.resumeWithException(exception) }
    }

    /**
     * An empty result resumes with null.
     */
    suspend fun detectBiggestFace(image: InputImage): Face? = suspendCoroutine { continuation ->
        detector.process(image)
            .addOnSuccessListener { faces ->
                var biggestFace: Face? = faces!!.fold(initial = null) { biggest: Face?, face ->
                    if (biggest !is Face) return@fold face

                    val boxArea = face.boundingBox.width() * face.boundingBox.height()
                    val biggestBoxArea = biggest.boundingBox.width() * biggest.boundingBox.height()

                    // The strict comparison means a tie keeps the earlier face in the list.
                    return@fold if (biggestBoxArea < boxArea) face else biggest
                }

                continuation.resume(biggestFace)
            }
            .addOnFailureListener { exception -> continuation.resumeWithException(exception) }
    }
}
