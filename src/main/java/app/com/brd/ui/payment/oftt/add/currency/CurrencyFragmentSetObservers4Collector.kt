package app.com.brd.ui.payment.oftt.add.currency

import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.FlowCollector

internal class CurrencyFragmentSetObservers4Collector(
    private val fragment: CurrencyFragment
) : FlowCollector<CurrencyViewModel.CurrencyEvent> {
    /**
     * Only NavigateToReviewScreen is handled; it builds the review-screen action from the event's
     * model.
     */
    override suspend fun emit(value: CurrencyViewModel.CurrencyEvent) {
        when (value) {
            is CurrencyViewModel.CurrencyEvent.NavigateToReviewScreen -> {
                val action = CurrencyFragmentDirections.actionCurrencyFragmentToReviewAddRemittanceFragment(
                    value.model
                )
                // Navigation runs inside the buildOutAnimation callback, so it happens whenever
                // that helper invokes it, not at once.
                fragment.buildOutAnimation {
                    fragment.findNavController().navigate(action)
                }
            }
        }
    }
}
