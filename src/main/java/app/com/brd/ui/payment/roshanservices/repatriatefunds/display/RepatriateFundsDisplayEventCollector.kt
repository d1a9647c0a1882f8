/*
 * Converts the view model's navigation events into fragment navigation. NavigateEnterDetail builds
 * the generated directions action that leads to the enter-details fragment and passes it to
 * navigateNext.
 */
package app.com.brd.ui.payment.roshanservices.repatriatefunds.display

import app.com.brd.ui.payment.roshanservices.repatriatefunds.display.RepatriateFundsDisplayViewModel.Events

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects [RepatriateFundsDisplayFragment] events
 *
 */
internal class RepatriateFundsDisplayEventCollector(private val fragment: RepatriateFundsDisplayFragment) : FlowCollector<RepatriateFundsDisplayViewModel.Events> {

    override suspend fun emit(value: RepatriateFundsDisplayViewModel.Events) {
        when (value) {
            Events.NavigateEnterDetail -> {
                RepatriateFundsDisplayFragmentDirections.actionRepatriateFundsDisplayFragmentToRepatriateAccountEnterDetailsFragment()
                    .let { fragment.navigateNext(it) }
            }
        }
    }
}
