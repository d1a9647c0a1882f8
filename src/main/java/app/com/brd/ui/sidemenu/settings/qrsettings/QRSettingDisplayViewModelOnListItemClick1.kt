/*
 * Maps one clicked settings code to its navigation event and sends it on the view model's channel;
 * a new instance is built for each click, holding that code.
 */
package app.com.brd.ui.sidemenu.settings.qrsettings

import kotlinx.coroutines.CoroutineScope

internal class QRSettingDisplayViewModelOnListItemClick1(
                                            private val code: Int, private val viewModel: QRSettingDisplayViewModel) {

    // Sends the navigation event that matches the clicked settings item; other codes send nothing
    suspend operator fun invoke(scope: CoroutineScope) {
        // For example, code 2 sends NavigateToInstantQr, and this call returns only once the
        // collector has received it.
        when (code) {
            0 -> viewModel._channel.send(QRSettingDisplayViewModel.Events.NavigateToDailyQrTransLimit)
            1 -> viewModel._channel.send(QRSettingDisplayViewModel.Events.NavigateToCreateQrPin)
            2 -> viewModel._channel.send(QRSettingDisplayViewModel.Events.NavigateToInstantQr)
            3 -> viewModel._channel.send(QRSettingDisplayViewModel.Events.NavigateToDefaultQrAccount)
        }
    }
}
