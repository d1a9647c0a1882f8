package app.com.brd.ui.accountopening.guidelines

import androidx.lifecycle.SavedStateHandle
import com.veldarex.shared.base.viewmodels.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** View model of the account-opening guidelines screen; its arguments arrive in [handle]. */
class MAGuidelinesViewModel(
    private val handle: SavedStateHandle
) : BaseViewModel() {
    val state = MutableStateFlow(GuidelinesState())
}
