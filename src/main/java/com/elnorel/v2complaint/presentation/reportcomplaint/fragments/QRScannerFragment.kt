/*
 * Scans QR codes with CameraX and ML Kit, shows a live preview, and returns the scanned value to
 * the previous screen as a fragment result. Once the ViewModel supplies a camera provider, the
 * fragment binds a Preview use case and an ImageAnalysis use case. Analysis frames run on a
 * single-thread executor through an ML Kit scanner limited to the QR format. The first new value
 * stops both use cases and is checked against the session's linked test cases, then either shown
 * in a result panel or rejected with a dialog that resumes scanning. lastBarCode is the state
 * shared by the analyzer callback, the result panel, the link button and resume, while the
 * window's status bar settings are saved on view creation and restored on view destruction.
 */
package com.elnorel.v2complaint.presentation.reportcomplaint.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.elnorel.complaint.R
import com.elnorel.complaint.databinding.FiFragmentQrScannerComplaintBinding
import com.elnorel.dicomplaint.ComplaintReportDependencyManager
import com.elnorel.shared.extensions.fiEmptyClickListener
import com.elnorel.shared.extensions.fiGetStatusBarHeight
import com.elnorel.shared.extensions.fiGone
import com.elnorel.shared.extensions.fiIncreaseHitArea
import com.elnorel.shared.extensions.fiOnClick
import com.elnorel.shared.extensions.fiPopBackStack
import com.elnorel.shared.extensions.fiSetDrawBehindStatusBar
import com.elnorel.shared.extensions.fiSetNavigationBarColor
import com.elnorel.shared.extensions.fiSetStatusBarColor
import com.elnorel.shared.extensions.fiVisible
import com.elnorel.shared.extensions.HideKeyboard
import com.elnorel.shared.session.BugReportingAndComplaintSession
import com.elnorel.shared.v2.base.BaseFragmentVB
import com.elnorel.v2complaint.presentation.reportcomplaint.viewmodels.QRScannerViewModel
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class QRScannerFragment :
    BaseFragmentVB<FiFragmentQrScannerComplaintBinding>(FiFragmentQrScannerComplaintBinding::inflate) {

    /**
     * Both use cases are kept so each rebind can unbind the previous instance before building a
     * new one.
     */
    private var previewUseCase: Preview? = null
    private var cameraSelector: CameraSelector? = null
    private var lensFacing = CameraSelector.LENS_FACING_BACK
    private var cameraProvider: ProcessCameraProvider? = null
    private var analysisUseCase: ImageAnalysis? = null
    private var previewView: PreviewView? = null
    /**
     * The executor and scanner are created on the first analysis bind and reused across rebinds;
     * onDestroyView releases and nulls them, so a later bind creates fresh ones.
     */
    private var analysisExecutor: ExecutorService? = null
    private var qrBarcodeScanner: BarcodeScanner? = null

    companion object {
        private const val TAG = "QRScannerFragment"
        /**
         * Long side over short side for each supported ratio; aspectRatio compares the screen
         * against these two values.
         */
        private const val RATIO_4_3_VALUE = 4.0 / 3.0
        private const val RATIO_16_9_VALUE = 16.0 / 9.0
    }

    private val qrScannerViewModel: QRScannerViewModel by viewModels {
        ComplaintReportDependencyManager.complaintReportDependencyManager.QRScannerViewModelFactory()
    }

    /**
     * Resolved on first access, so it needs the fragment to be attached to an activity by then.
     */
    private val window by lazy { requireActivity().window }

    /**
     * These hold -1 until onViewCreated saves the real values, which onDestroyView writes back.
     */
    private var oldStatusBarColor: Int = -1
    private var oldSystemUiVisibility: Int = -1

    /**
     * Raw value of the currently held code, where empty means none is held; it suppresses repeat
     * detections of the same code and is what the link button sends back.
     */
    private var lastBarCode: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // set status bar transparent
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Saved before the status bar is made transparent so onDestroyView can restore it.
        oldStatusBarColor = window.statusBarColor
        oldSystemUiVisibility = window.decorView.systemUiVisibility

        fiSetDrawBehindStatusBar()
        fiSetStatusBarColor(R.color.transparent)

        setupCamera()

        binding.root.HideKeyboard()

        binding.root.fiEmptyClickListener()

        // Posted so these window changes apply after the view is attached; onDestroy later clears
        // the no-limits flag and sets a different navigation color.
        binding.root.post {
            fiSetNavigationBarColor(R.color.fi_white)
            activity?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
        }

        // this code for adjust status bar height
        val params: ViewGroup.LayoutParams = binding.componentClose.root.layoutParams
        (binding.componentClose.root.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // Content draws behind the status bar, so the close header is pushed down by its
            // height, added to the margin the layout already has.
            topMargin += requireContext().fiGetStatusBarHeight()
        }
        // Reassigning the same params object makes the view request a new layout with the changed
        // margin.
        binding.componentClose.root.layoutParams = params

        // observe button close header
        binding.componentClose.ivClose.fiOnClick {
            fiPopBackStack()
        }

        // animation configured
        startScanAnimation()

        // observe button link test case
        binding.btnLinkTestCase.fiOnClick {
            // Sends the held code to the caller under request_key_qr_code, then leaves this
            // screen.
            val result = bundleOf("key_test_case" to lastBarCode)
            setFragmentResult("request_key_qr_code", result)
            fiPopBackStack()
        }

        binding.ivClose.fiIncreaseHitArea()
        // Dismisses the result panel and starts scanning again.
        binding.ivClose.fiOnClick { resumeScanning() }
    }

    /**
     * Only the use cases are unbound; the provider is kept so resumeScanning can bind again
     * without waiting for the ViewModel.
     */
    private fun stopScanning() {
        cameraProvider?.run {
            unbind(previewUseCase)
            unbind(analysisUseCase)
        }
        // stop animation
        binding.ivScanning.clearAnimation()
    }

    /**
     * Clearing lastBarCode lets the same code be accepted again on the next detection.
     */
    private fun resumeScanning() {
        lastBarCode = ""
        binding.viewResult.fiGone()
        startScanAnimation()
        bindCameraUseCases()
    }

    private fun startScanAnimation() {
        val scanningAnim =
            AnimationUtils.loadAnimation(requireContext(), R.anim.fi_anim_scanning)
        binding.ivScanning.startAnimation(scanningAnim)
    }

    @SuppressLint("MissingPermission")
    private fun setupCamera() {
        previewView = binding.viewFinder
        cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()

        // Binding waits for the ViewModel's provider; without camera permission it asks first, and
        // requestPermissionLauncher binds only if the user grants it.
        qrScannerViewModel.getProcessCameraProvider().observe(viewLifecycleOwner) { provider ->
            cameraProvider = provider
            if (isCameraPermissionGranted()) {
                bindCameraUseCases()
            } else {
                requestPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }

    /**
     * Each bind unbinds its own earlier instance, so repeated calls replace the use cases instead
     * of adding more.
     */
    private fun bindCameraUseCases() {
        bindPreviewUseCase()
        bindAnalyseUseCase()
    }

    private fun bindPreviewUseCase() {
        // Nothing is bound until the provider has arrived.
        if (cameraProvider == null) return
        if (previewUseCase != null) {
            cameraProvider?.unbind(previewUseCase)
        }

        previewUseCase = Preview.Builder()
            .setTargetAspectRatio(getScreenAspectRatio())
            .setTargetRotation(previewView!!.display.rotation)
            .build()
            .also {
                it.setSurfaceProvider(previewView!!.surfaceProvider)
            }

        // If binding fails, the error dialog's action leaves this screen.
        try {
            cameraSelector?.let { cameraProvider?.bindToLifecycle(this, it, previewUseCase) }
        } catch (e: Exception) {
            // binding failures are reported to the user
            e.printStackTrace()
            showErrorDialog("Camera", "Unable to start the camera") {
                fiPopBackStack()
            }
        }
    }

    @SuppressLint("RestrictedApi")
    private fun bindAnalyseUseCase() {
        val options = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_QR_CODE).build()

        // Built once and kept across rebinds, since resumeScanning calls this again.
        val barcodeScanner = qrBarcodeScanner
            ?: BarcodeScanning.getClient(options).also { qrBarcodeScanner = it }

        if (cameraProvider == null) return
        if (analysisUseCase != null) {
            cameraProvider?.unbind(analysisUseCase)
        }

        analysisUseCase = ImageAnalysis.Builder()
            .setTargetAspectRatio(getScreenAspectRatio())
            .setTargetRotation(previewView!!.display.rotation)
            .build()

        // A single thread delivers frames to the analyzer one at a time.
        val cameraExecutor = analysisExecutor
            ?: Executors.newSingleThreadExecutor().also { analysisExecutor = it }

        analysisUseCase?.setAnalyzer(cameraExecutor) { imageProxy ->
            processImageProxy(barcodeScanner, imageProxy)
        }

        try {
            cameraSelector?.let {
                cameraProvider?.bindToLifecycle(this, it, analysisUseCase)
            }
        } catch (e: Exception) {
            // binding failures are ignored
        }
    }

    @ExperimentalGetImage
    private fun processImageProxy(barcodeScanner: BarcodeScanner, imageProxy: ImageProxy) {
        try {
            val image = imageProxy.image ?: return
            val inputImage =
                InputImage.fromMediaImage(image, imageProxy.imageInfo.rotationDegrees)

            barcodeScanner.process(inputImage)
                .addOnCompleteListener {
                    // The proxy is closed only after ML Kit finishes with success or failure, and
                    // CameraX sends no new frame while one is still open, so frames are not
                    // processed in parallel.
                    imageProxy.close()
                }
                .addOnFailureListener { fail ->
                    fail.printStackTrace()
                }
                .addOnSuccessListener { barcodes ->
                    if (barcodes.isNotEmpty()) {
                        // Only the first code found in a frame is used.
                        onBarCodeSuccess(barcodes.first())
                    }
                }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onBarCodeSuccess(barcode: Barcode) {
        // A barcode without a raw value becomes an empty string.
        val currentBarCode = barcode.rawValue.orEmpty()

        //when user already scan bar code then skip
        if (lastBarCode == currentBarCode) return

        // Example: frames already queued may detect "ABC" again before the unbind takes effect,
        // and those hit the early return above; after resumeScanning clears the value, "ABC" is
        // accepted again.
        lastBarCode = currentBarCode

        // Scanning stops before the linked check, so no new frames arrive while the dialog or
        // result panel is showing.
        stopScanning()

        // check qr linked
        if (BugReportingAndComplaintSession.hasTestCase(lastBarCode)) {
            // The dialog's action resumes scanning, which also clears the rejected value.
            showErrorDialog("Duplicate", "Test case already linked") {
                resumeScanning()
            }
            return
        }

        binding.run {
            tvId.text = lastBarCode
            viewResult.fiVisible()
        }
    }

    private fun isCameraPermissionGranted(): Boolean {
        val result =
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
        return result == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is started.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                bindCameraUseCases()
            }
        }

    /**
     * Example: 1080x2340 gives 2.167, which is 0.833 from 4:3 and 0.389 from 16:9, so the result
     * is 16:9; an exact tie picks 4:3.
     */
    private fun aspectRatio(width: Int, height: Int): Int {
        val previewRatio = max(width, height).toDouble() / min(width, height)
        if (abs(previewRatio - RATIO_4_3_VALUE) <= abs(previewRatio - RATIO_16_9_VALUE)) {
            return AspectRatio.RATIO_4_3
        }
        return AspectRatio.RATIO_16_9
    }

    private fun getScreenAspectRatio(): Int {
        // With no preview display, the metrics stay at zero, 0/0 gives NaN, both comparisons fail,
        // and the result is 16:9.
        val metrics = DisplayMetrics().also { previewView?.display?.getRealMetrics(it) }
        return aspectRatio(metrics.widthPixels, metrics.heightPixels)
    }

    /**
     * Restores the saved status bar settings. Shutting down the executor still lets queued frames
     * finish, and the scanner is closed and cleared so a recreated view builds a new one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        window.statusBarColor = oldStatusBarColor
        window.decorView.systemUiVisibility = oldSystemUiVisibility
        analysisExecutor?.shutdown()
        analysisExecutor = null
        qrBarcodeScanner?.close()
        qrBarcodeScanner = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Done here rather than in onDestroyView, so the navigation color and no-limits flag stay
        // in place until the fragment itself is destroyed.
        fiSetNavigationBarColor(R.color.Grey_010)
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }
}
