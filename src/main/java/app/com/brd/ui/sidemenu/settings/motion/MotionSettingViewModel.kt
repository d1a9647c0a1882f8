/*
 * Keeps the selected motion tab index in a flow and, on each selection, publishes a matching pair
 * of string resource ids through LiveData.
 */
package app.com.brd.ui.sidemenu.settings.motion

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.com.brd.R
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.flow.MutableStateFlow

class MotionSettingViewModel: BaseViewModel() {

    /**
     * Starts at 0, which maps to the default pair.
     */
    val tabState = MutableStateFlow(0)

    private val _speedDetails = MutableLiveData<Pair<Int, Int>>()
    val speedDetails: LiveData<Pair<Int, Int>> = _speedDetails

    fun setTabState(tab: Int) {
        vmScopeLaunch {
            tabState.emit(tab)
        }
        // Tabs 1 and 2 pick the faster pairs, and any other value falls back to default; setting
        // value requires the main thread.
        _speedDetails.value = when (tab) {
            1 -> Pair(R.string.animation_fast, R.string.animation_fast_description)
            2 -> Pair(R.string.animation_very_fast, R.string.animation_very_fast_description)
            else -> Pair(R.string.animation_default, R.string.animation_default_description)
        }
    }
}
