/*
 * Exposes an activity's current screen state as a read-only StateFlow over a private mutable one
 * that starts at Empty, alongside a directly writable integer animation state that starts at 1.
 */
package app.com.brd.ui.smartaccount

import com.veldarex.shared.base.viewmodels.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SmartAccountActivityViewModel : BaseViewModel() {

    /**
     * Because the class is final and this field is private, only this class can emit states;
     * observers read them through statesFlow.
     */
    private val _statesFlow: MutableStateFlow<ActivityStates> =
        MutableStateFlow(ActivityStates.Empty)
    val statesFlow: StateFlow<ActivityStates> = _statesFlow.asStateFlow()

    /**
     * Unlike the states flow, this one is public and mutable, so any holder can set it.
     */
    val animationState: MutableStateFlow<Int> = MutableStateFlow(1)

    /**
     * Being sealed lets a when over these four states be exhaustive without an else branch.
     */
    sealed class ActivityStates {
        data object Empty : ActivityStates()
        data object Dashboard : ActivityStates()
        data object SmallBox : ActivityStates()
        data object LargeBox : ActivityStates()
    }

    companion object {
        /**
         * Typed as nullable because Java's canonicalName can return null.
         */
        val TAG: String? = SmartAccountActivityViewModel::class.java.canonicalName
    }
}
