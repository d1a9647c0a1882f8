package app.com.brd.ui.outside.qrpay.generateqr

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.com.brd.data.models.qrmodels.InstantPayAllow
import app.com.brd.utils.extensions.getQr
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * QR before login: the default account's QR (its code comes with the instant-pay answer in the Args) drawn as a
 * bitmap, with a light copy for sharing in night mode. Written from DefaultAccountQrGeneratorFragment and its
 * collectors, as ReceiveMoneyQRViewModel draws the logged-in user's QR.
 */
class DefaultAccountQrGeneratorViewModel(private val savedStateHandle: SavedStateHandle) : BaseViewModel() {

    private val instantPayAllow: InstantPayAllow by lazy {
        DefaultAccountQrGeneratorFragmentArgs.fromSavedStateHandle(savedStateHandle).instanPayAllow
    }

    val model: LiveData<InstantPayAllow> by lazy { MutableLiveData(instantPayAllow) }

    val generatedQrString: StateFlow<String?> by lazy { MutableStateFlow(instantPayAllow.defaultAccQRCode) }

    private val _qrGeneratorState = MutableStateFlow<ReceiveMoneyQrState>(ReceiveMoneyQrState.Idle)
    val qrGeneratorState = _qrGeneratorState.asStateFlow()

    fun getQRBitmap(qr: String, startColor: Int, endColor: Int, nightMode: Boolean) {
        showLoader()
        getQr(qr, startColor, endColor, nightMode) { _, qrImage, qrImageLightMode, error ->
            vmScopeLaunch {
                if (qrImage != null) _qrGeneratorState.value = ReceiveMoneyQrState.QRBitmapGenerated(qrImage, qrImageLightMode)
                else sendErrorEvent(error)
                hideLoader()
            }
        }
    }

    sealed class ReceiveMoneyQrState {
        data object Idle : ReceiveMoneyQrState()
        data class QRBitmapGenerated(val qrImage: Bitmap?, val qrImageLightMode: Bitmap? = null) : ReceiveMoneyQrState()
    }
}
