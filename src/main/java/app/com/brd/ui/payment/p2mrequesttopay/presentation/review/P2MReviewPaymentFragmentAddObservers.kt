/*
 * Fills the P2M review payment screen's text fields from the fragment's view model. invoke runs
 * five binding extensions in turn on fragment.binding, and each reads the current state once: the
 * pay-from account and bank name come from viewModel.rtpTable, while the payee, consumer number
 * and amount come from requestModel.value. Nothing here re-runs when that state changes later, so
 * the fields show a later change only after invoke is called again.
 */
package app.com.brd.ui.payment.p2mrequesttopay.presentation.review

import app.com.brd.R
import app.com.brd.databinding.FragmentP2mReviewPaymentBinding
import com.veldarex.shared.data.api.helper.DefaultAccount
import com.veldarex.shared.data.model.p2m.domain.P2MRTPPaymentRequest
import com.veldarex.shared.extensions.currentDate
import com.veldarex.shared.extensions.inCurrencyFormat
import com.veldarex.shared.extensions.maskMiddleNumbers
import com.veldarex.shared.extensions.toFormattedAmount
import com.veldarex.shared.extensions.toTitleCase

/**
 *
 * Fills the review payment fields from the view model whenever the request model changes
 *
 **/
internal class P2MReviewPaymentFragmentAddObservers(val fragment: P2MReviewPaymentFragment) {

    private fun FragmentP2mReviewPaymentBinding.addObserverFromAccount() {
        reviewPaymentLayout.payFromName.text = fragment.viewModel.rtpTable.payFromAcctTitle.toTitleCase()
        reviewPaymentLayout.accountNumber.text = fragment.viewModel.rtpTable.payFromAcct
    }

    private fun FragmentP2mReviewPaymentBinding.addObserverPayToAccount() {
        reviewPaymentLayout.payToName.text = fragment.viewModel.requestModel.value.payToAcctTitle.toTitleCase()
        // The payee account number is shown only in its masked form from maskMiddleNumbers.
        reviewPaymentLayout.consumerNumberValue.text =
            fragment.viewModel.requestModel.value.payToAcct.maskMiddleNumbers()
    }

    private fun FragmentP2mReviewPaymentBinding.addObserverBankName() {
        reviewPaymentLayout.secondTextValue.text = fragment.viewModel.rtpTable.bankName
    }

    private fun FragmentP2mReviewPaymentBinding.addObserverAddressName() {
        // The transaction date field shows currentDate() taken at the moment of the call, not a
        // date carried in the request.
        reviewPaymentLayout.transactionDate.text = currentDate()
    }

    private fun FragmentP2mReviewPaymentBinding.addObserverProceedComponent() {
        val componentBinding = componentContinue
        componentBinding.lblInfo.setText(fragment.getString(R.string.free_of_cost_via_raast))
        // The currency label comes from DefaultAccount.baseCCYPayee rather than from the request
        // model.
        componentBinding.ccy.setText(DefaultAccount.baseCCYPayee.inCurrencyFormat())
        componentBinding.totalAmount.setText(fragment.viewModel.requestModel.value.tranAmount.toFormattedAmount())
    }

    fun invoke(rtpTable: P2MRTPPaymentRequest.RTPTable) {
        fragment.binding.apply {
            addObserverFromAccount()
            addObserverPayToAccount()
            addObserverBankName()
            addObserverAddressName()
            addObserverProceedComponent()
        }
    }

}
