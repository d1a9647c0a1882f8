/*
 * Wraps CameraX so one caller can show a live preview, send frames to an analyzer and take single
 * still pictures from the chosen camera. startCamera clears any earlier state, then gets the
 * process camera provider asynchronously and, on the main thread, binds the preview, capture and
 * analysis use cases to the lifecycle owner. takePicture works only after that binding has set the
 * camera and imageCapture fields. Analysis frames and capture callbacks share one background
 * thread, so they never run at the same time. stopCamera and every new start unbind everything and
 * clear all references.
 */
package com.fenvovio.facialrecognitionlitesdk

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.fenvovio.facialrecognitionlitesdk.utils.ImageUtils
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CameraManager(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val previewView: PreviewView,
    private val cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
) {
    /**
     * These fields stay null until the provider listener in startCamera finishes, and forceCleanup
     * sets them back to null.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    private var preview: Preview? = null
    private var imageCapture: ImageCapture? = null
    private var imageAnalyzer: ImageAnalysis? = null
    private var camera: Camera? = null

    // Single background thread for image analysis and capture callbacks
    private val cameraExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    fun startCamera(analyzer: ImageAnalysis.Analyzer) {
        // Always start with a clean state
        forceCleanup()

        // getInstance returns a future, and the use cases are built only when it completes. Until
        // then a takePicture call fails at its null check.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)

        cameraProviderFuture.addListener({
            try {
                cameraProvider = cameraProviderFuture.get()

                val resolutionSelector = ResolutionSelector.Builder()
                    .setAspectRatioStrategy(AspectRatioStrategy.RATIO_16_9_FALLBACK_AUTO_STRATEGY)
                    .build()

                // Setup camera use cases
                preview = Preview.Builder()
                    .setResolutionSelector(resolutionSelector)
                    .build()
                    .apply {
                        setSurfaceProvider { request ->
                            previewView.surfaceProvider.onSurfaceRequested(request)
                        }
                    }

                imageCapture = ImageCapture.Builder()
                    .setResolutionSelector(resolutionSelector)
                    .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                    .build()

                // STRATEGY_KEEP_ONLY_LATEST drops frames that arrive while the analyzer is still
                // busy, so a slow analyzer gets the newest frame rather than a growing queue.
                imageAnalyzer = ImageAnalysis.Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .setResolutionSelector(resolutionSelector)
                    .build()
                    .also {
                        it.setAnalyzer(cameraExecutor, analyzer)
                    }

                // Unbind all use cases
                cameraProvider?.unbindAll()

                // Bind use cases to camera
                camera = cameraProvider?.bindToLifecycle(
                    lifecycleOwner,
                    cameraSelector,
                    preview,
                    imageCapture,
                    imageAnalyzer
                )

                // Torch off by default
                camera?.cameraControl?.enableTorch(false)

                camera?.cameraInfo?.torchState?.observe(lifecycleOwner) { state ->
                    // Torch state changes are ignored
                }
            } catch (e: Exception) {
                // Any exception from the future, the builders or binding lands here, and unbinding
                // is tried again so no partly bound use cases remain.
                Log.e("CameraManager", "Camera initialization failed", e)
                // Clean up on error - unbind the use cases
                try {
                    cameraProvider?.unbindAll()
                } catch (unbindException: Exception) {
                    Log.e("CameraManager", "Failed to unbind use cases during error recovery", unbindException)
                }
            }
        }, ContextCompat.getMainExecutor(context))
    }

    /**
     * Unbinding must come before the references are cleared, because cameraProvider is needed to
     * unbind. If unbindAll throws, none of the fields are cleared and they keep their old values.
     */
    private fun forceCleanup() {
        try {
            // Unbind all use cases immediately
            cameraProvider?.unbindAll()

            // Clear all references
            camera = null
            imageCapture = null
            imageAnalyzer = null
            preview = null
            cameraProvider = null
        } catch (e: Exception) {
            Log.e("CameraManager", "Error during force cleanup", e)
        }
    }

    /**
     * All three callbacks run on cameraExecutor, except the early failure below, which runs on the
     * caller's thread.
     */
    fun takePicture(onCaptureStarted: () -> Unit, onCaptureSuccess: (Bitmap) -> Unit, onCaptureFailed: () -> Unit) {
      // Validate camera state before attempting capture
      if (camera == null || imageCapture == null) {
        Log.e("CameraManager", "Camera or ImageCapture not properly bound")
        onCaptureFailed()
        return
      }

      imageCapture?.takePicture(cameraExecutor, object : ImageCapture.OnImageCapturedCallback() {
        override fun onCaptureStarted() {
          onCaptureStarted.invoke()
          super.onCaptureStarted()
        }

        override fun onCaptureSuccess(image: ImageProxy) {
          // The frame is converted with toBitmap and passed with its rotationDegrees to
          // ImageUtils.rotateBitmap. The image is closed only after onCaptureSuccess returns.
          val bitmap = ImageUtils.rotateBitmap(image.toBitmap(), image.imageInfo.rotationDegrees.toFloat())
          onCaptureSuccess(bitmap)
          // Release the image once it has been handed on
          image.close()
        }

        override fun onError(exception: ImageCaptureException) {
          Log.e("CameraManager", "Error during capture", exception)
          onCaptureFailed()
        }
      })
    }

    /**
     * Only the camera bindings are released. The executor keeps running, so a later startCamera
     * can use it again.
     */
    fun stopCamera() {
        forceCleanup()
    }
}
