/*
 * Reacts to view-model events on the payment review screen after a transaction. On success it
 * tells the shared activity model to refresh the balance, then shows a success dialog built from
 * the event's model. Sharing screenshots a view built from that same model, and closing plays the
 * exit animation before navigating to the dashboard.
 */
package app.com.brd.ui.payment.p2mrequesttopay.presentation.review

import app.com.brd.R
import app.com.brd.utils.Utils
import com.veldarex.shared.extensions.navigate
import com.veldarex.shared.dialogs.SuccessPaymentDialogFragment
import com.veldarex.shared.extensions.maskMiddleNumbers
import com.veldarex.shared.extensions.saveShareScreenShot
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.toTitleCase

internal suspend fun P2MReviewPaymentFragment.handleTransactionEvent(events: P2MReviewPaymentViewModel.Events) {
    // Only the success event has a branch here, so any other event does nothing.
    when (events) {
        is P2MReviewPaymentViewModel.Events.ShowTransactionSuccessMessage -> {
            val message = events
            // set update balance to true
            mainActivitySharedViewModel.setUpdateBalance(true)
            // The dialog is shown on the child fragment manager, so it belongs to this fragment.
            SuccessPaymentDialogFragment.display(
                SuccessPaymentDialogFragment.Model(
                    message.model.paidFromName.toTitleCase(),
                    message.model.paidFromAccountNumber,
                    message.model.paidToName.toTitleCase(),
                    message.model.paidToAccountNumber.maskMiddleNumbers(),
                    labelAmountSent = getString(R.string.amount_sent),
                    amount = message.model.amountSent,
                    transactionDetails = getString(R.string.please_check_your_payment_s_status_in_transaction_history),
                    message = getString(R.string.payment_successful),
                    showShareBtn = true
                ),
                onShare = {
                    this.saveShareScreenShot(
                        Utils.getPaymentSuccessScreenShotView(
                            message.model,
                            this
                        )
                    )
                },
                onClose = {
                    // Animate out, then return to the dashboard
                    buildOutAnimation {
                        navigate(R.id.dashboardFragmentContainer)
                    }
                }
            ).show(childFragmentManager)
        }
    }
}
