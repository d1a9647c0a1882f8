package app.com.brd.ui.smartaccount

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class AnimationStateObserver(private val activity: SmartAccountActivity) {
    // Collects the view model's animation state, passing the latest value to the handler.
    suspend fun observe(scope: CoroutineScope) {
        activity.mViewModel.animationState.collectLatest(AnimationStateHandler()::handle)
    }
}
