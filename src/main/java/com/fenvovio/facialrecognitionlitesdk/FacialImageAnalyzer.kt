/*
 * Runs CameraX frames through face detection off the main thread and delivers each result to a
 * callback on the main thread. Frames are dropped at once while paused or when the analyze
 * predicate returns false. Otherwise a coroutine turns the frame into a bitmap, rotates it upright
 * and runs detection with the current blur threshold.
 */
package com.fenvovio.facialrecognitionlitesdk

import android.util.Log
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.fenvovio.facialrecognitionlitesdk.utils.DetectionUtils
import com.fenvovio.facialrecognitionlitesdk.utils.ImageUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FacialImageAnalyzer(
    private val onFacialResult: (DetectionUtils.DetectionResult) -> Unit,
    private val analyze: () -> Boolean,
    private val blurVarianceThreshold: () -> Int,
    private val coroutineScope: kotlinx.coroutines.CoroutineScope
) : ImageAnalysis.Analyzer {
    companion object {
        const val TAG = "FacialImageAnalyzer"
        // Padding for object detection
        const val horizontalPaddingForObjectDetection = 20F
        const val verticalPaddingForObjectDetection = 0F
    }

    /**
     * Volatile so that a pause or resume from another thread is seen by the thread that delivers
     * frames.
     */
    @Volatile
    private var isPaused = false

    fun pauseAnalysis() { isPaused = true }
    fun resumeAnalysis() { isPaused = false }

    /**
     * Converts elapsed milliseconds to seconds, e.g. 2500 ms elapsed gives 2.5.
     */
    fun currentSeconds(videoRecordingStartTime: Long): Float = (System.currentTimeMillis() - videoRecordingStartTime) / 1000f

    override fun analyze(imageProxy: ImageProxy) {
        if (isPaused || !analyze.invoke()) {
            // The frame must be closed even when skipped, or CameraX stops delivering new frames.
            imageProxy.close()
            return
        }

        coroutineScope.launch(Dispatchers.Default) {
            try {
                val bitmap = imageProxy.toBitmap()
                val rotatedBitmap = ImageUtils.rotateBitmap(bitmap, imageProxy.imageInfo.rotationDegrees.toFloat())
                val detectionResult = DetectionUtils.getFaceDetectionResult(
                    rotatedBitmap,
                    blurVarianceThreshold()
                )
                // Switch to Main if you need to update the UI
                withContext(Dispatchers.Main) {
                    onFacialResult(detectionResult)
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error during image analysis", e)
            } finally {
                // The frame stays open until the coroutine ends, and it is closed here on both
                // success and failure.
                imageProxy.close()
            }
        }
    }
}
