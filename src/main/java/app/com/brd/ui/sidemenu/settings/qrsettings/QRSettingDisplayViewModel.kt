/*
 * Holds a fixed list of four QR settings items and turns a click on any of them into a one-off
 * navigation event. Each GenBoxModel carries its code, icon, text and a reference to
 * onListItemClick, so the list calls back with that item's code. The click is passed to
 * QRSettingDisplayViewModelOnListItemClick1, which sends the matching event into the channel the
 * screen collects as a flow.
 */
package app.com.brd.ui.sidemenu.settings.qrsettings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.com.brd.R
import app.com.brd.data.models.other.GenBoxModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * These codes must match the literal values 0 to 3 tested in
 * QRSettingDisplayViewModelOnListItemClick1, which does not read these constants, so renumbering
 * only here would send the wrong event or none.
 */
private const val DAILY_QR_TRANSACTION_LIMIT = 0
private const val CREATE_QR_PIN = 1
private const val INSTANT_QR = 2
private const val DEFAULT_QR_ACCOUNT = 3

/**
 * The QR settings list: each item's code opens its screen. Written from QRSettingDisplayViewModelOnListItemClick1 and
 * the Directions; the items' texts and icons are given nowhere, so each is the string and icon its code names (a guess).
 */
class QRSettingDisplayViewModel : BaseViewModel() {

    private val _qrSettings = MutableLiveData(
        listOf(
            GenBoxModel(DAILY_QR_TRANSACTION_LIMIT, R.drawable.ic_icon_side_menu_qr_trans_limit,
                R.string.daily_qr_transaction_limit, ::onListItemClick),
            GenBoxModel(CREATE_QR_PIN, R.drawable.ic_icon_qr, R.string.set_qr_pin, ::onListItemClick),
            GenBoxModel(INSTANT_QR, R.drawable.ic_icon_qr, R.string.instant_qr, ::onListItemClick),
            GenBoxModel(DEFAULT_QR_ACCOUNT, R.drawable.ic_icon_side_menu_default_qr_account,
                R.string.default_qr_account, ::onListItemClick),
        )
    )
    val qrSettings: LiveData<List<GenBoxModel>> = _qrSettings

    /**
     * Internal so the click handler class can send into it; with no buffer, each send suspends
     * until the screen's collector takes the event.
     */
    internal val _channel = Channel<Events>()
    val channel = _channel.receiveAsFlow()

    fun onListItemClick(code: Int) {
        // Runs in a coroutine because the handler's channel send can suspend.
        vmScopeLaunch {
            QRSettingDisplayViewModelOnListItemClick1(code, this@QRSettingDisplayViewModel)(this)
        }
    }

    sealed class Events {
        data object NavigateToDailyQrTransLimit : Events()
        data object NavigateToCreateQrPin : Events()
        data object NavigateToInstantQr : Events()
        data object NavigateToDefaultQrAccount : Events()
    }
}
