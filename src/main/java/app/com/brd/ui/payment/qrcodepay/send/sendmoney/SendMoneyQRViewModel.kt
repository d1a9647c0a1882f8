/*
 * Handles the send-money scanner's input: a scanned string goes to handleQRGenerated, and the
 * gallery button emits an image-picking intent. The P2P and P2M look-ups each send the QR text to
 * their own repository call. On a successful reply they wrap the first account row in a QRPayModel
 * and emit the matching navigation event. All events go through one channel for the screen to
 * collect.
 */
package app.com.brd.ui.payment.qrcodepay.send.sendmoney

import android.content.Intent
import android.provider.MediaStore
import app.com.brd.data.repo.payments.PaymentsRepo
import app.com.brd.data.repo.payments.PaymentsRepoImpl
import app.com.brd.ui.outside.qrpay.QRPayModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The send-money scanner: a scanned (or picked) QR is routed by [handleQRGenerated]; a P2P or P2M code is looked up
 * and leads to its pay screen.
 */
class SendMoneyQRViewModel(val repoPay: PaymentsRepo = PaymentsRepoImpl()) : BaseViewModel() {

    private val sendMoneyQREventsChannel = Channel<SendMoneyQREvent>()
    val sendMoneyQREvents: Flow<SendMoneyQREvent> = sendMoneyQREventsChannel.receiveAsFlow()

    var isValidQR = false

    fun onQRGenerated(qr: String) = vmScopeLaunch { handleQRGenerated(qr) }

    fun onGalleryClicked() = vmScopeLaunch {
        // Emitted as an event rather than started here, since a view model has no activity to
        // start it from.
        sendEvent(SendMoneyQREvent.StartGalleyIntent(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)))
    }

    suspend fun getQRAccountInfoP2P(qr: String) {
        showLoader()
        when (val res = repoPay.getQRAccountInfo(qr)) {
            is Result.Success -> {
                hideLoader()
                if (res.data.response.isSuccessful()) {
                    // A successful reply with no account rows sends no event; the loader is simply
                    // hidden.
                    res.data.dtAccInfo?.firstOrNull()?.let {
                        sendEvent(SendMoneyQREvent.NavigateToPayScreen(QRPayModel(qr, strType = "", accountInfoP2P = it)))
                    }
                } else {
                    sendErrorEvent(res.data.message)
                }
            }
            is Result.Error -> sendErrorEvent(res.error)
        }
    }

    /**
     * Same steps as the P2P look-up, but with the P2M call, the row stored as accountP2M and the
     * P2M pay event.
     */
    suspend fun getQRAccountInfoP2M(qr: String) {
        showLoader()
        when (val res = repoPay.getQRP2mAccountInfo(qr)) {
            is Result.Success -> {
                hideLoader()
                if (res.data.response.isSuccessful()) {
                    res.data.dtAccInfo?.firstOrNull()?.let {
                        sendEvent(SendMoneyQREvent.NavigateToP2MQRPayFragment(QRPayModel(qr, strType = "", accountP2M = it)))
                    }
                } else {
                    sendErrorEvent(res.data.message)
                }
            }
            is Result.Error -> sendErrorEvent(res.error)
        }
    }

    /**
     * Public and suspending so code outside this class can emit too; send on this rendezvous
     * channel waits until the collector takes the event.
     */
    suspend fun sendEvent(event: SendMoneyQREvent) {
        sendMoneyQREventsChannel.send(event)
    }

    sealed class SendMoneyQREvent {
        data class NavigateToPayScreen(val payModel: QRPayModel) : SendMoneyQREvent()
        data class NavigateToP2MQRPayFragment(val payModel: QRPayModel) : SendMoneyQREvent()
        data class StartGalleyIntent(val intent: Intent) : SendMoneyQREvent()
    }
}
