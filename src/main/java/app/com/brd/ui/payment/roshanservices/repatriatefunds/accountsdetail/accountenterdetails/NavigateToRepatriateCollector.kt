/*
 * Turns each navigation event from the enter-details view model into a navigation action to the
 * pay-to screen, carrying the event's repatriateModel, and passes it to the fragment's
 * navigateNext.
 */
package app.com.brd.ui.payment.roshanservices.repatriatefunds.accountsdetail.accountenterdetails

import kotlinx.coroutines.flow.FlowCollector

// Navigates to the pay-to screen when the view model asks for it.
internal class NavigateToRepatriateCollector(val fragment: RepatriateAccountEnterDetailsFragment) : FlowCollector<RepatriateAccountEnterDetailViewModel.RepatriateEnterDetailEvents> {
    override suspend fun emit(value: RepatriateAccountEnterDetailViewModel.RepatriateEnterDetailEvents) {
        // This when is used as an expression, so it must cover every event subtype; a new subtype
        // needs its own branch here.
        val directions = when(value){
            is RepatriateAccountEnterDetailViewModel.RepatriateEnterDetailEvents.NavigateToRepatriateTo ->
                RepatriateAccountEnterDetailsFragmentDirections
                    .actionRepatriateAccountEnterDetailsFragmentToRepatriatePayToFragment(value.repatriateModel)
        }
        fragment.navigateNext(directions)
    }
}
