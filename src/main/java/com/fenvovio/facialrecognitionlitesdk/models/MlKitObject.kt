/*
 * Process-wide singleton holding one ML Kit object detector for still images, with multiple-object
 * detection and coarse classification enabled. The detector is built when the object is first
 * accessed. detectObjects suspends until the detector's Task completes, then returns the detected
 * objects or rethrows the failure. It does not observe coroutine cancellation.
 */
package com.fenvovio.facialrecognitionlitesdk.models

import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.objects.DetectedObject
import com.google.mlkit.vision.objects.ObjectDetection
import com.google.mlkit.vision.objects.ObjectDetector
import com.google.mlkit.vision.objects.defaults.ObjectDetectorOptions
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

object MlKitObject {
    private val options: ObjectDetectorOptions = ObjectDetectorOptions.Builder()
        .setDetectorMode(ObjectDetectorOptions.SINGLE_IMAGE_MODE)
        .enableMultipleObjects()
        .enableClassification()
        .build()
    private val detector: ObjectDetector = ObjectDetection.getClient(options)

    suspend fun detectObjects(image: InputImage): List<DetectedObject> = suspendCoroutine { continuation ->
        detector
            .process(image)
            .addOnSuccessListener {objects -> continuation.resume(objects) }
            .addOnFailureListener { exception -> continuation.resumeWithException(exception) }
    }
}
