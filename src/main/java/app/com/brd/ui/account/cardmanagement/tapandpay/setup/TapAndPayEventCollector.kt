package app.com.brd.ui.account.cardmanagement.tapandpay.setup

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.com.brd.ui.account.cardmanagement.tapandpay.setup.SetupTapAndPayViewModel.SetupTapAndPayEvent
import app.com.brd.ui.account.cardmanagement.tapandpay.setup.SetupTapAndPayViewModel.SetupTapAndPayEvent.NavigateToSetupAnimScreen
import app.com.brd.ui.activities.TermsAndConditionActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class TapAndPayEventCollector(
    private val fragment: SetupTapAndPayFragment
) : FlowCollector<SetupTapAndPayEvent> {
    /**
     * Handles a Tap and Pay setup event: after the terms are accepted, shows the loader briefly
     * and navigates to the device setup animation screen.
     *
     * @param [event] A [SetupTapAndPayEvent] instance representing the event that has occurred.
     */
    override suspend fun emit(event: SetupTapAndPayEvent) {
        when (event) {
            is NavigateToSetupAnimScreen ->
                TermsAndConditionActivity.startForTNP(fragment.requireActivity()) {
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        fragment.showLoader()
                        delay(2000L)
                        fragment.hideLoader()
                        val directions = SetupTapAndPayFragmentDirections
                            .actionSetupTapAndPayFragmentToDeviceSetupAnimationFragment(event.card)
                        fragment.findNavController().navigate(directions)
                    }
                }
        }
    }
}
