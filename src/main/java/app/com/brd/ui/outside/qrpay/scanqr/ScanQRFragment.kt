/*
 * Reads a QR code from the camera or from a picked gallery image and passes the text to
 * ScanQRViewModel. The camera permission is checked when the view is created. Once it is granted,
 * setCameraPreview builds a detector for QR codes only and a camera source tied to the surface
 * view. The first detected code releases the detector and goes to onQRGenerated. A gallery result
 * is decoded to a bitmap and handed to ScanQRImageTask. Navigation and errors come back through
 * the view model's flows, handled by ScanQREventCollector and ErrorMessageCollector.
 */
package app.com.brd.ui.outside.qrpay.scanqr

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.SparseArray
import android.view.SurfaceHolder
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.com.brd.R
import app.com.brd.databinding.FragmentQrScanBinding
import app.com.brd.utils.PermissionsManager.getPermissionLauncher
import app.com.brd.utils.PermissionsManager.isPermissionAlreadyGranted
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.setSingleClickListener
import kotlinx.coroutines.launch

/**
 * QR pay before login: the camera (or a gallery image) reads a QR and the view model looks it up; "receive" shows
 * the default account's QR. Written from ScanQREventCollector, ScanQRImageTask, ErrorMessageCollector and
 * ScanQRViewModel, on the layout and camera set-up that SAQrScannerFragment uses.
 */
class ScanQRFragment : BaseFragmentWithVm<ScanQRViewModel>(R.layout.fragment_qr_scan, ScanQRViewModel::class.java) {

    private var _binding: FragmentQrScanBinding? = null
    /**
     * Valid only between onViewCreated and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private var cameraSource: CameraSource? = null
    private var barcodeDetector: BarcodeDetector? = null

    /**
     * Registered as a field so it exists before the fragment starts, as the Activity Result API
     * requires. A denial leaves the preview unbuilt, and nothing here asks again.
     */
    private val permissionLauncher = getPermissionLauncher { granted -> if (granted) setCameraPreview() }

    /**
     * Internal, so it can be launched from outside this class.
     */
    internal val getQRImage = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val uri = result.data?.data
        // A cancelled pick or a result without a URI does nothing.
        if (result.resultCode == Activity.RESULT_OK && uri != null) {
            // use closes the stream after decoding. A null stream or data that is not an image
            // gives a null bitmap.
            val bitmap = requireActivity().contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
            lifecycleScope.launch { ScanQRImageTask(bitmap, this@ScanQRFragment).loadQrImage() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentQrScanBinding.bind(view)

        binding.arrowBack.setSingleClickListener { navigateBack() }
        binding.gallery.setSingleClickListener { getViewModel.onGalleryClicked() }
        binding.tvReceiveMoney.setSingleClickListener { getViewModel.onReceiveClicked() }

        launchWhenStarted { getViewModel.scanQREvents.collect(ScanQREventCollector(this@ScanQRFragment)) }
        launchWhenStarted { getViewModel.baseEvents.collect(ErrorMessageCollector(this@ScanQRFragment)) }

        // Without the permission, the launcher asks for it, and the preview is built from its
        // callback only if the user grants it.
        if (isPermissionAlreadyGranted(Manifest.permission.CAMERA)) setCameraPreview()
        else permissionLauncher.launch(Manifest.permission.CAMERA)
    }

    @SuppressLint("MissingPermission")
    private fun setCameraPreview() {
        // Restricted to QR_CODE, so other barcode formats are not reported.
        val detector = BarcodeDetector.Builder(requireContext()).setBarcodeFormats(Barcode.QR_CODE).build()
        val source = CameraSource.Builder(requireContext(), detector).setAutoFocusEnabled(true).build()
        barcodeDetector = detector
        cameraSource = source
        // The camera starts when the surface is created and stops when it is destroyed, so the
        // preview follows the surface's lifetime.
        binding.surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                source.start(holder)
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                source.stop()
            }
        })
        // A callback added after the surface already exists does not get surfaceCreated, so in
        // that case the camera is started here directly.
        if (binding.surfaceView.holder.surface.isValid) source.start(binding.surfaceView.holder)
        detector.setProcessor(object : Detector.Processor<Barcode> {
            override fun release() {}

            override fun receiveDetections(detections: Detector.Detections<Barcode>) {
                val codes: SparseArray<Barcode> = detections.detectedItems
                // Only the first code in the frame is taken, and the detector is released before
                // the lookup is launched.
                if (codes.size() > 0) {
                    val qr = codes.valueAt(0).displayValue
                    detector.release()
                    // Runs in lifecycleScope, so the lookup is cancelled if the fragment is
                    // destroyed.
                    lifecycleScope.launch { getViewModel.onQRGenerated(qr) }
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The camera source is released when the view goes, and the binding is cleared after it,
        // so neither outlives the view.
        cameraSource?.release()
        _binding = null
    }
}
