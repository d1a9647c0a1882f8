/*
 * Scans a QR code either live from the back camera or from an image returned by an activity
 * result, and hands the first decoded barcode value to the view model through onQRGenerated. The
 * camera provider future is created in onViewCreated, resolved on the main thread in each onResume
 * to bind preview and analysis, and released in onPause. Camera frames are analysed on a
 * single-thread executor, and the isScanning flag keeps only one ML Kit request open at a time.
 * While the fragment is started, view-model events go to SendMoneyQREventHandler and base events
 * go to SendMoneyErrorCollector.
 */
package app.com.brd.ui.payment.qrcodepay.send.sendmoney

import android.app.Activity.RESULT_OK
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Size
import android.view.OrientationEventListener
import android.view.Surface
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.OptIn
import androidx.camera.core.CameraSelector
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentSendMoneyQrBinding
import com.veldarex.shared.extensions.hideBottomNav
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.setBottomNavSelection
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import com.veldarex.shared.base.fragment.BaseFragmentVMBP
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.hideTitleSubtitle
import com.veldarex.shared.extensions.hideTopHeader
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.setSingleClickListener
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.json.JSONObject

class SendMoneyQRFragment :
    BaseFragmentVMBP<FragmentSendMoneyQrBinding, SendMoneyQRViewModel>(
        FragmentSendMoneyQrBinding::inflate,
        SendMoneyQRViewModel::class.java,
    ) {

    /**
     * Created in onViewCreated, which must run before onResume because onResume adds its listener
     * to this future.
     */
    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    /**
     * Assigned only when the future completes, so unbindPreview checks isInitialized in case
     * onPause arrives first.
     */
    internal lateinit var cameraProvider: ProcessCameraProvider
    private lateinit var cameraExecutor: ExecutorService
    /**
     * Set at the start of bindPreview and cleared after a successful scan or an unbind.
     */
    internal var isPreviewBound = false
    /**
     * True from the moment a frame is sent to ML Kit until that request's success or failure
     * listener runs.
     */
    private var isScanning = false
    internal var errorDialog: DialogBox? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomNavSelection(1)
        hideTopHeader()
        hideBottomNav()
        hideTitleSubtitle(hideSubtitle = false)
        hideGenericButton()

        cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        // A single thread runs analyzer calls one after another in arrival order.
        cameraExecutor = Executors.newSingleThreadExecutor()

        binding.arrowBack.setSingleClickListener { findNavController().navigateUp() }
        binding.gallery.setSingleClickListener { viewModel.onGalleryClicked() }
        binding.tillCodeImageView.setSingleClickListener {
            val action = SendMoneyQRFragmentDirections.actionSendMoneyQRFragmentToTillCodeFragment()
            findNavController().navigate(action)
        }
        addObservers()
    }

    private fun addObservers() {
        launchWhenStarted {
            // collectLatest cancels handling of an earlier event if a newer one arrives before it
            // finishes.
            viewModel.sendMoneyQREvents.collectLatest { code -> SendMoneyQREventHandler(this@SendMoneyQRFragment)(code) }
        }
        launchWhenStarted {
            viewModel.baseEvents.collect(SendMoneyErrorCollector(this@SendMoneyQRFragment))
        }
    }

    @OptIn(ExperimentalGetImage::class)
    internal fun bindPreview(cameraProvider: ProcessCameraProvider?) {
        isPreviewBound = true

        val preview = Preview.Builder().build()
        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(CameraSelector.LENS_FACING_BACK)
            .build()
        // The target resolution is the preview view's current pixel size. Keep-only-latest drops
        // older frames while the analyzer is busy.
        val imageAnalysis = ImageAnalysis.Builder()
            .setTargetResolution(
                Size(
                    binding.previewView.width,
                    binding.previewView.height,
                ),
            )
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()

        val orientationEventListener = object : OrientationEventListener(requireContext()) {
            override fun onOrientationChanged(orientation: Int) {
                // For example, a device orientation of 90 falls in 45..134 and gives ROTATION_270.
                // Readings of 315..359, 0..44 and the unknown value -1 all give ROTATION_0.
                val rotation: Int = when (orientation) {
                    in 45..134 -> Surface.ROTATION_270
                    in 135..224 -> Surface.ROTATION_180
                    in 225..314 -> Surface.ROTATION_90
                    else -> Surface.ROTATION_0
                }
                imageAnalysis.targetRotation = rotation
            }
        }
        orientationEventListener.enable()

        imageAnalysis.setAnalyzer(
            cameraExecutor,
        ) { imageProxy: ImageProxy ->
            val mediaImage = imageProxy.image
            // A frame is skipped if it has no media image or if an earlier request is still
            // pending.
            if (mediaImage != null && !isScanning) {
                val image =
                    InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)

                val scanner = BarcodeScanning.getClient()

                isScanning = true
                scanner.process(image)
                    .addOnSuccessListener { barcodes ->
                        barcodes.firstOrNull()?.rawValue?.let { qrCode ->
                            viewModel.onQRGenerated(qrCode)
                            imageAnalysis.clearAnalyzer()
                            cameraProvider?.unbindAll()
                            isPreviewBound = false
                        }
                        // Both listeners reset the flag and close the proxy, so the next frame can
                        // be analysed.
                        isScanning = false
                        imageProxy.close()
                    }
                    .addOnFailureListener {
                        isScanning = false
                        imageProxy.close()
                    }
            }
        }
        preview.setSurfaceProvider(binding.previewView.surfaceProvider)
        // Both use cases follow the fragment's lifecycle. A null provider binds nothing.
        cameraProvider?.bindToLifecycle(this, cameraSelector, imageAnalysis, preview)
    }

    internal fun unbindPreview() {
        if (::cameraProvider.isInitialized) {
            cameraProvider.unbindAll()
        }
        isPreviewBound = false
    }

    override fun onBackPressed() {
        navigateBack()
    }

    override fun onResume() {
        super.onResume()

        // The listener runs on the main executor because binding reads view sizes and sets the
        // surface provider. Running it on every resume rebinds the camera after a pause.
        cameraProviderFuture.addListener(
            {
                cameraProvider = cameraProviderFuture.get()
                bindPreview(cameraProvider)
            },
            ContextCompat.getMainExecutor(requireContext()),
        )
    }

    override fun onPause() {
        super.onPause()
        // Releases the camera while the fragment is not in the foreground.
        unbindPreview()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::cameraExecutor.isInitialized) {
            // shutdown lets queued analysis tasks finish but accepts no new ones.
            cameraExecutor.shutdown()
        }
    }

    /**
     * Registered in a property initializer, so registration happens while the fragment is being
     * created, which is before it starts.
     */
    internal val getQRImage =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { imageDetails ->
            if (imageDetails.resultCode == RESULT_OK) {
                imageDetails.data?.data?.let { uri ->
                    val bitmap = requireActivity().contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
                    lifecycleScope.launch {
                        // A rotation of 0 scans the bitmap exactly as it was decoded. If scanning
                        // fails, the error is only printed.
                        val image = InputImage.fromBitmap(bitmap, 0)
                        val scanner = BarcodeScanning.getClient()
                        scanner.process(image)
                            .addOnSuccessListener { barcodes ->
                                barcodes.firstOrNull()?.rawValue?.let(viewModel::onQRGenerated)
                            }
                            .addOnFailureListener { println("Error reading QR from image: $it") }
                    }
                }
            }
        }
}
