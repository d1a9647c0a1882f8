package app.com.brd.ui.sidemenu.settings.watch.display

import com.veldarex.shared.base.viewmodels.BaseViewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

class WatchPreferencesViewModel : BaseViewModel() {

    val watchPin: MutableStateFlow<String> = MutableStateFlow("")

    // A watch PIN is valid once it has exactly six characters.
    val isValidPin: Flow<Boolean> = combine(watchPin) {
        watchPin.value.length == 6
    }

}
