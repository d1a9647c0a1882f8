/*
 * Turns each activity state emitted by the view model into calls on the activity. The two box
 * states each start one box animation and stop the other, and the dashboard state prepares the
 * screen.
 */
package app.com.brd.ui.smartaccount

import kotlinx.coroutines.flow.FlowCollector

/**
 * AddObserversCollector
 *
 * Flow collector that maps view model activity states to UI animations.
 */
internal class AddObserversCollector(private val activity: SmartAccountActivity) :
    FlowCollector<SmartAccountActivityViewModel.ActivityStates> {
    override suspend fun emit(value: SmartAccountActivityViewModel.ActivityStates) {
        when(value) {
            // An Empty state changes nothing on the activity.
            SmartAccountActivityViewModel.ActivityStates.Empty -> {
            }
            // The two box branches pass opposite flags, so each state turns one box's animation on
            // and the other's off.
            SmartAccountActivityViewModel.ActivityStates.SmallBox -> {
                with(activity) {
                    startSmallBoxAnimation(true)
                    startLargeBoxAnimation(false)
                }
            }
            SmartAccountActivityViewModel.ActivityStates.LargeBox -> {
                with(activity) {
                    startSmallBoxAnimation(false)
                    startLargeBoxAnimation(true)
                }
            }
            SmartAccountActivityViewModel.ActivityStates.Dashboard -> {
                activity.prepareScreenForDashboard()
            }
        }
    }
}
