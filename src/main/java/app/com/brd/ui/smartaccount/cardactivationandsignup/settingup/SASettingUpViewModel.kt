package app.com.brd.ui.smartaccount.cardactivationandsignup.settingup

import com.veldarex.shared.base.viewmodels.BaseViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The smart account's setting-up step: each set-up's outcome and the move on, as SASettingUpFragment collects them.
 * No file in this tree shows what runs the set-ups, so nothing sends these events yet.
 */
class SASettingUpViewModel : BaseViewModel() {

    private val _event = Channel<Events>()
    val event = _event.receiveAsFlow()

    sealed class Events {
        data object OnFingerPrintSuccess : Events()
        data object OnFingerPrintFailed : Events()
        data object OnGoGreenSuccess : Events()
        data object OnGoGreenFailed : Events()
        data object OnRaastSuccess : Events()
        data object OnRaastFailed : Events()
        data object OnNext : Events()
    }
}
