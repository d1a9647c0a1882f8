/*
 * Displays a QR and shares it as an image. Three collectors, each given this fragment, react to
 * the view model's isFromOutside, state and qrEvent flows. showQRCode and shareQR are the public
 * methods they can call. The share button picks the light-mode bitmap in night mode and the normal
 * one otherwise, and passes it to the view model's shareQREvent.
 */
package app.com.brd.ui.sidemenu.shareqr

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import app.com.brd.R
import app.com.brd.databinding.FragmentShareQrBinding
import app.com.brd.databinding.LayoutShareQrScreenshotBinding
import app.com.brd.utils.Utils
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.saveShareScreenShot
import com.veldarex.shared.extensions.setSingleClickListener

/**
 * Shows the user's QR (the one handed in, or the sign-up QR string that the view model loads) and
 * shares it as a picture; its collectors draw each state.
 */
class ShareQRFragment : BaseFragmentWithVm<ShareQRViewModel>(R.layout.fragment_share_qr, ShareQRViewModel::class.java) {

    private var _binding: FragmentShareQrBinding? = null
    val binding: FragmentShareQrBinding get() = _binding!!
    /**
     * Only read in this class. It is public, so another class can set it.
     */
    var lightModelQr: Bitmap? = null
    /**
     * Set by showQRCode and null until then, so a share tap in day mode does nothing before the QR
     * is shown.
     */
    private var qrBitmap: Bitmap? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentShareQrBinding.bind(view)
        // In night mode lightModelQr is shared, and otherwise qrBitmap. If the chosen bitmap is
        // null, the tap does nothing.
        binding.componentReceiveMoneyQr.share.setSingleClickListener {
            (if (Utils.checkNightMode(requireContext())) lightModelQr else qrBitmap)?.let { getViewModel.shareQREvent(it) }
        }
        launchWhenStarted { getViewModel.isFromOutside.collect(ShareQRLoadingCollector(this@ShareQRFragment)) }
        launchWhenStarted { getViewModel.state.collect(ShareQRIntentCollector(this@ShareQRFragment)) }
        launchWhenStarted { getViewModel.qrEvent.collect(ShareQRPresentationCollector(this@ShareQRFragment)) }
        registerBackPress { navigateBack() }
    }

    fun showQRCode(bitmap: Bitmap) {
        qrBitmap = bitmap
        binding.componentReceiveMoneyQr.qrImageView.setImageBitmap(bitmap)
    }

    fun shareQR(bitmap: Bitmap) {
        // Inflates a separate layout that is not attached to this fragment's view. It only forms
        // the picture that is shared.
        LayoutShareQrScreenshotBinding.inflate(layoutInflater).apply {
            txtLabel.text = getString(R.string.share_screen_shot_string)
            qrImageView.setImageBitmap(bitmap)
            // The consumer number is hidden in the shared picture.
            consumerNumber.gone()
            saveShareScreenShot(root)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding with the view. The binding getter throws if it is used after this.
        _binding = null
    }
}
