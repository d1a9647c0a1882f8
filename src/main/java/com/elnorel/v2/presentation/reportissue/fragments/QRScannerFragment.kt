/*
 * Scans QR codes with the camera. A view model supplies a ProcessCameraProvider, and once camera
 * permission is held the fragment binds a Preview to the finder view and an ImageAnalysis that
 * passes frames, on one background thread, to an ML Kit scanner limited to QR codes. The first new
 * value stops the camera. If that value is already linked, a dialog appears whose callback resumes
 * scanning. Otherwise the value is shown, and a button returns it as a fragment result and pops
 * back. Window colours and flags changed on entry are restored in onDestroyView and onDestroy.
 */
package com.elnorel.v2.presentation.reportissue.fragments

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
import com.elnorel.bugreport.R
import com.elnorel.bugreport.databinding.FiFragmentQrScannerBinding
import com.elnorel.di.BugReportDependencyManager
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
import com.elnorel.v2.presentation.reportissue.viewmodels.QRScannerViewModel
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class QRScannerFragment :
    BaseFragmentVB<FiFragmentQrScannerBinding>(FiFragmentQrScannerBinding::inflate) {

    /**
     * Registered when the fragment is constructed, as the Activity Result API requires. A grant
     * binds both use cases; a denial leaves the camera unbound with no further prompt.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                bindCameraUseCases()
            }
        }


    /**
     * The current use cases are kept so that rebinding can unbind the old instance first and
     * stopScanning can unbind both.
     */
    private var previewUseCase: Preview? = null
    private var analysisUseCase: ImageAnalysis? = null
    private var previewView: PreviewView? = null
    private var cameraSelector: CameraSelector? = null
    private var cameraProvider: ProcessCameraProvider? = null
    private var lensFacing = CameraSelector.LENS_FACING_BACK
    /**
     * The last value handled by onBarCodeSuccess. It drops repeated frames of the same code, and
     * the link button returns it. resumeScanning resets it to empty.
     */
    private var lastBarCode: String = ""
    /**
     * The client and the executor below are created on the first analysis bind and reused on every
     * rebind. They are released in onDestroy, not onDestroyView.
     */
    private var barcodeClient: BarcodeScanner? = null
    private var analysisExecutor: ExecutorService? = null

    private val qrScannerViewModel: QRScannerViewModel by viewModels {
        BugReportDependencyManager.bugReportDependencyManager.QRScannerViewModelFactory()
    }


    /**
     * Handles status bar
     */
    private val window by lazy { requireActivity().window }
    /**
     * Saved in onViewCreated for onDestroyView to restore; -1 only until then.
     */
    private var oldStatusBarColor = -1
    private var oldSystemUiVisibility = -1

    companion object {
        private const val TAG = "QRScannerFragment"
        /**
         * aspectRatio picks whichever of these two ratios the screen is closest to.
         */
        private const val RATIO_4_3_VALUE = 4.0 / 3.0
        private const val RATIO_16_9_VALUE = 16.0 / 9.0
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        /**
         * Handle status bar
         */
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Captured before the transparent colour is applied, so the restore puts back the colour
        // that was set before this fragment.
        oldStatusBarColor = window.statusBarColor
        oldSystemUiVisibility = window.decorView.systemUiVisibility
        fiSetDrawBehindStatusBar()
        fiSetStatusBarColor(R.color.transparent)

        // Needs the binding, because it reads viewFinder and observes with viewLifecycleOwner.
        setupCamera()

        with(binding) {

            this.root.HideKeyboard()

            this.root.fiEmptyClickListener()

            // Queued on the view's message queue, so it runs after this setup pass instead of
            // inline.
            root.post {
                fiSetNavigationBarColor(R.color.fi_white)

                activity?.window?.setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                )
            }

            // Moves the close button down by the status bar height, because content draws behind
            // the bar. For example, a 16 px top margin with a 63 px bar becomes 79 px. The same
            // params object is changed and then reassigned, so the view requests layout.
            with(componentClose.root) {
                val layoutParams = this.layoutParams
                val margins = binding.componentClose.root.layoutParams as? ViewGroup.MarginLayoutParams
                margins?.topMargin = (margins?.topMargin?:0) + requireContext().fiGetStatusBarHeight()
                this.layoutParams = layoutParams
            }

            componentClose.ivClose.fiOnClick {
                fiPopBackStack()
            }

            startScanAnimation()

            // Sends lastBarCode under the key key_test_case in the request_key_qr_code result,
            // then leaves.
            btnLinkTestCase.fiOnClick {
                setFragmentResult("request_key_qr_code", bundleOf("key_test_case" to lastBarCode))
                fiPopBackStack()
            }

            ivClose.fiIncreaseHitArea()
            // This ivClose is separate from componentClose.ivClose. It discards the shown value
            // and restarts the camera.
            ivClose.fiOnClick { resumeScanning() }
        }
    }

    /**
     * Unbinds only this fragment's two use cases and keeps the provider and the use-case
     * instances, so bindCameraUseCases can rebind later.
     */
    private fun stopScanning() {
        previewUseCase?.let { cameraProvider?.unbind(it) }
        analysisUseCase?.let { cameraProvider?.unbind(it) }
        binding.ivScanning.clearAnimation()
    }

    /**
     * Clearing lastBarCode first lets the same code be accepted again once the camera is back.
     */
    private fun resumeScanning() {
        lastBarCode = ""
        binding.viewResult.fiGone()
        startScanAnimation()
        bindCameraUseCases()
    }

    private fun startScanAnimation() {
        with(binding) {
            val anim = AnimationUtils.loadAnimation(requireContext(), R.anim.fi_anim_scanning)
            binding.ivScanning.startAnimation(anim)
        }
    }

    /**
     * The selector is built once from lensFacing. Each emission of the provider LiveData checks
     * permission again and then either binds or asks.
     */
    private fun setupCamera() {
        previewView = binding.viewFinder

        cameraSelector =
            CameraSelector.Builder().requireLensFacing(lensFacing).build()

        qrScannerViewModel.processCameraProvider.observe(viewLifecycleOwner) { provider ->
            cameraProvider = provider
            if (isCameraPermissionGranted()) {
                bindCameraUseCases()
            } else {
                requestPermissionLauncher.launch(android.Manifest.permission.CAMERA)
            }
        }
    }

    private fun bindCameraUseCases() {
        bindPreviewUseCase()
        bindAnalyseUseCase()
    }

    /**
     * Returns silently until the provider arrives. A grant that lands before the LiveData emits
     * binds nothing here; the later emission does the binding.
     */
    private fun bindPreviewUseCase() {
        if (cameraProvider == null) {
            return
        }

        if (previewUseCase != null) {
            cameraProvider?.unbind(previewUseCase)
        }

        // The target ratio and rotation come from the finder's display, so setupCamera must have
        // set previewView.
        previewUseCase = Preview.Builder()
            .setTargetAspectRatio(getScreenAspectRatio())
            .setTargetRotation(previewView!!.display.rotation)
            .build()
        previewUseCase?.setSurfaceProvider(previewView!!.surfaceProvider)

        try {
            cameraSelector?.let { selector ->
                cameraProvider?.bindToLifecycle(this, selector, previewUseCase)
            }
        } catch (exception: Exception) {
        }
    }

    private fun bindAnalyseUseCase() {
        // The client is created before the provider check and reused on later calls, so these
        // options take effect only on the first call.
        val options = BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build()

        val client = barcodeClient ?: BarcodeScanning.getClient(options).also { barcodeClient = it }

        if (cameraProvider == null) {
            return
        }

        if (analysisUseCase != null) {
            cameraProvider?.unbind(analysisUseCase)
        }

        analysisUseCase =
            ImageAnalysis.Builder().setTargetAspectRatio(getScreenAspectRatio())
                .setTargetRotation(previewView!!.display.rotation).build()

        val cameraExecutor = analysisExecutor ?: Executors.newSingleThreadExecutor().also { analysisExecutor = it }

        // Frames are analysed on the single background executor. With the default keep-latest
        // strategy, newer frames replace older ones while the current frame is still open.
        analysisUseCase?.setAnalyzer(cameraExecutor) { imageProxy ->
            processImageProxy(client, imageProxy)
        }

        try {
            cameraProvider!!.bindToLifecycle(
                this, cameraSelector!!, analysisUseCase
            )
        } catch (exception: Exception) {
            exception.printStackTrace()
            showErrorDialog("Camera", "Could not start scanning") {}
        }
    }

    private fun processImageProxy(
        barcodeScanner: BarcodeScanner,
        imageProxy: ImageProxy,
    ) {
        // The proxy is closed in the completion listener, which runs on both success and failure,
        // so the next frame is delivered only after ML Kit finishes. Task listeners without an
        // executor run on the main thread, so onBarCodeSuccess can touch views.
        try {
            imageProxy.image?.let {
                val inputImage = InputImage.fromMediaImage(it, imageProxy.imageInfo.rotationDegrees)
                barcodeScanner.process(inputImage).addOnCompleteListener {
                    imageProxy.close()
                }.addOnFailureListener {
                    it.printStackTrace()
                }.addOnSuccessListener {
                    // When a frame holds several codes, only the first is used.
                    if (!it.isNullOrEmpty()) {
                        onBarCodeSuccess(it.first())
                    }
                }
            }
        } catch (exp: Exception) {
                exp.printStackTrace()
        }
    }

    /**
     * A null rawValue is treated as an empty string. A repeat of the current value returns early,
     * so only a new value stops the camera.
     */
    private fun onBarCodeSuccess(barCode: Barcode) {
        val result = barCode.rawValue ?: ""
        if (lastBarCode == result) {
            return
        }
        lastBarCode = result
        stopScanning()

        // For an already-linked value the camera stays stopped until the dialog callback resumes
        // it, which also clears lastBarCode.
        if (BugReportingAndComplaintSession.hasTestCase(lastBarCode)){
            showErrorDialog("Duplicate","Test case already linked"){
                resumeScanning()
            }
            return
        }

        binding.tvId.text = lastBarCode

        binding.viewResult.fiVisible()
    }

    /**
     * Compares the long side over the short side with 4:3 (1.333) and 16:9 (1.778); a tie goes to
     * 4:3. For example, 1080x2340 gives 2.167, which is nearer 16:9, and 1536x2048 gives 1.333,
     * which is 4:3. If both sides are 0, 0.0/0 is NaN, the comparison is false, and the result is
     * 16:9.
     */
    private fun aspectRatio(width: Int, height: Int): Int {
        val previewRatio = max(width, height).toDouble() / min(width, height)
        if (abs(previewRatio - RATIO_4_3_VALUE) <= abs(previewRatio - RATIO_16_9_VALUE)) {
            return AspectRatio.RATIO_4_3
        }
        return AspectRatio.RATIO_16_9
    }

    private fun getScreenAspectRatio(): Int {
        // getRealMetrics measures the full display, including system bars. If previewView or its
        // display is null, the metrics stay 0.
        val metrics = DisplayMetrics().also { previewView?.display?.getRealMetrics(it) }
        return aspectRatio(metrics.widthPixels, metrics.heightPixels)
    }

    private fun isCameraPermissionGranted(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(), android.Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }


    /**
     * The scanner client and executor outlive view recreation, so they are released only when the
     * fragment itself is destroyed. shutdown lets queued analysis tasks finish.
     */
    override fun onDestroy() {
        super.onDestroy()
        fiSetNavigationBarColor(R.color.Grey_010)
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        barcodeClient?.close()
        analysisExecutor?.shutdown()
    }

    /**
     * Restores the values saved in onViewCreated. It runs on every view teardown, which pairs with
     * the save on every view creation.
     */
    @Suppress("DEPRECATION")
    override fun onDestroyView() {
        super.onDestroyView()
        window.statusBarColor = oldStatusBarColor
        window.decorView.systemUiVisibility = oldSystemUiVisibility
    }

}
