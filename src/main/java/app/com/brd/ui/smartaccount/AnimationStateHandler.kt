package app.com.brd.ui.smartaccount

/**
 * AnimationStateHandler
 *
 * Receives animation state values collected from the view model; no action is taken on them.
 */
internal class AnimationStateHandler {
    fun handle(value: Int) {
    }
}
