/*
 * Turns the verifying view model's own events into fragment actions: BIOVerificationSuccess makes
 * the fragment open the congratulations screen.
 */
package app.com.brd.ui.accountopening.maBmvVerify

import kotlinx.coroutines.flow.FlowCollector

internal class MABmvEventsCollector(private val fragment: MABmvVerifyingFragment) : FlowCollector<MABmvVerifyingViewModel.Events> {

    override suspend fun emit(value: MABmvVerifyingViewModel.Events) {
        when(value) {
            is MABmvVerifyingViewModel.Events.BIOVerificationSuccess -> fragment.openCongratsFragment()
        }
    }
}
