/*
 * Turns each option event from the schedule-payment view model into one UI action on the fragment.
 * An error event opens an OK dialog on the child fragment manager with an empty click handler. A
 * frequencies event reveals the frequency section. The two navigation events build their
 * directions up front and hand the navigate call to buildOutAnimation.
 */
package app.com.brd.ui.payment.schedulepayment.add.options

import android.view.View
import androidx.navigation.fragment.findNavController
import app.com.brd.MainActivityNavigationDirections
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector

internal class ScheduleEventCollector(
    private val fragment: SchedulePaymentOptionFragment
) : FlowCollector<SchedulePaymentOptionViewModel.SPOptionEvent> {

    override suspend fun emit(value: SchedulePaymentOptionViewModel.SPOptionEvent) {
        when (value) {
            is SchedulePaymentOptionViewModel.SPOptionEvent.ShowErrorMessage -> {
                DialogBox.ok(value.msg) { }.show(fragment.childFragmentManager)
            }
            is SchedulePaymentOptionViewModel.SPOptionEvent.ShowFrequencies -> {
                fragment.binding.componentFrequency.root.visibility = View.VISIBLE
                // Clears the view model's hide flag so its state matches the section just made
                // visible.
                fragment.getViewModel.hideFrequency.value = false
            }
            is SchedulePaymentOptionViewModel.SPOptionEvent.NavigateToReviewScreen -> {
                val directions = SchedulePaymentOptionFragmentDirections
                    .actionSchedulePaymentOptionFragmentToReviewSchedulePaymentFragment(value.data)
                // Navigate only once the exit animation has run
                fragment.buildOutAnimation(true) {
                    fragment.findNavController().navigate(directions)
                }
            }
            is SchedulePaymentOptionViewModel.SPOptionEvent.ShowAmountScreen -> {
                // The event's name is the only argument passed to the global amount-comment
                // destination.
                val directions = MainActivityNavigationDirections.actionGlobalAmountCommentFragment(value.name)
                fragment.buildOutAnimation(true) {
                    fragment.findNavController().navigate(directions)
                }
            }
        }
    }
}
