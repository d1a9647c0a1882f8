/*
 * Applies account-type state to the review screen. Both CasaAccount and AmeenAccount make the
 * scroll view visible and give both header views the same gradient. Only the drawable differs
 * between them.
 */
package app.com.brd.ui.payment.banca.reviewpayment

import app.com.brd.R
import com.veldarex.shared.extensions.visible
import kotlinx.coroutines.flow.FlowCollector

internal class StateEventCollector constructor(
    private val fragment: ReviewPaymentFragment
) : FlowCollector<ReviewPaymentViewModel.ReviewBancaPaymentStateEvent> {
    override suspend fun emit(value: ReviewPaymentViewModel.ReviewBancaPaymentStateEvent) {
        when (value) {
            is ReviewPaymentViewModel.ReviewBancaPaymentStateEvent.CasaAccount -> {
                // Nothing here hides the scroll view again, so it stays visible once either state
                // arrives.
                fragment.binding.scrollView.visible()
                // The top header and header view always get the same background, so they match for
                // either account type.
                fragment.binding.topHeaderView.setBackgroundResource(R.drawable.gradient_violetpink_skyblue_roundtop)
                fragment.binding.headerView.setBackgroundResource(R.drawable.gradient_violetpink_skyblue_roundtop)
            }
            is ReviewPaymentViewModel.ReviewBancaPaymentStateEvent.AmeenAccount -> {
                fragment.binding.scrollView.visible()
                fragment.binding.topHeaderView.setBackgroundResource(R.drawable.gradient_bubblegum_peach_round_top)
                fragment.binding.headerView.setBackgroundResource(R.drawable.gradient_bubblegum_peach_round_top)
            }
        }
    }
}
