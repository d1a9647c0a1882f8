/*
 * Receives ReviewCurrencyExchangeViewModel events for the fragment and shows a bottom sheet for
 * each in the fragment's childFragmentManager. An error message becomes an OK dialog. A
 * payment-success event becomes a success dialog whose callback runs the fragment's exit
 * animation, then navigates to dashboardFragmentContainer and starts the review prompt.
 */
package app.com.brd.ui.payment.currencyexchange.reviewpayee

import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.utils.extensions.navigate
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.dialogs.PaymentSuccessDialogConversionFragment
import com.veldarex.shared.utils.extensions.initReviewManagerGoogle
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector

internal class ReviewCurrencyExchangeFragmentSetObservers11<T>(
    internal val owner: ReviewCurrencyExchangeFragment,
    ) : FlowCollector<ReviewCurrencyExchangeViewModel.ReviewCurrencyExchangeEventChannel> {

    override suspend fun emit(viewModelEventChannel: ReviewCurrencyExchangeViewModel.ReviewCurrencyExchangeEventChannel) {
        when (viewModelEventChannel) {
            is ReviewCurrencyExchangeViewModel.ReviewCurrencyExchangeEventChannel.ShowErrorMessage -> {
                // The empty lambda means pressing OK only closes the dialog.
                val dialog: BottomSheetDialogFragment = DialogBox.ok(viewModelEventChannel.msg) { }
                dialog.show(owner.childFragmentManager)
            }
            is ReviewCurrencyExchangeViewModel.ReviewCurrencyExchangeEventChannel.ShowPaymentSuccessDialog -> {
                val companion: PaymentSuccessDialogConversionFragment.Companion = PaymentSuccessDialogConversionFragment.Companion
                // The cast throws ClassCastException if display returns something other than a
                // BottomSheetDialogFragment.
                val dialog = companion.display(viewModelEventChannel.model) {
                    owner.buildOutAnimation(true) {
                        owner.navigate(owner.findNavController(), R.id.dashboardFragmentContainer)
                        // This runs after the animation and after navigation, so the fragment may
                        // already be detached. The isAdded check skips the review prompt in that
                        // case.
                        if (owner.isAdded) owner.initReviewManagerGoogle()
                    }
                } as BottomSheetDialogFragment
                dialog.show(owner.childFragmentManager)
            }
        }
    }
}
