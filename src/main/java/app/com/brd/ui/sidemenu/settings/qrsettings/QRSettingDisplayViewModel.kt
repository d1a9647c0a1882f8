package app.com.brd.ui.sidemenu.settings.qrsettings

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

private const val DAILY_QR_TRANSACTION_LIMIT = 0
private const val CREATE_QR_PIN = 1
private const val INSTANT_QR = 2
private const val DEFAULT_QR_ACCOUNT = 3

/** The QR settings list: each item's code opens its screen. Written from QRSettingDisplayViewModelOnListItemClick1 and the Directions. */
class QRSettingDisplayViewModel : BaseViewModel() {

    internal val _channel = Channel<Events>()
    val channel = _channel.receiveAsFlow()

    fun onListItemClick(code: Int) = vmScopeLaunch {
        QRSettingDisplayViewModelOnListItemClick1(code, this@QRSettingDisplayViewModel)(this)
    }

    sealed class Events {
        data object NavigateToDailyQrTransLimit : Events()
        data object NavigateToCreateQrPin : Events()
        data object NavigateToInstantQr : Events()
        data object NavigateToDefaultQrAccount : Events()
    }
}
