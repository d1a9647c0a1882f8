/*
 * Binds payment requests to clickable cards that show the payee's name and initials, a masked
 * account number, a currency, the amount and the expiry date. The base adapter inflates each card,
 * treats rows with the same request id as the same item, and rebinds only when the full rows
 * differ.
 */
package app.com.brd.ui.payment.p2mrequesttopay.presentation.paymentrequests

import com.veldarex.shared.base.adapters.BaseListAdapter
import com.veldarex.shared.data.api.helper.DefaultAccount
import com.veldarex.shared.data.model.p2m.domain.P2MRTPPaymentRequest
import com.veldarex.shared.databinding.ComponentPayToP2mBinding
import com.veldarex.shared.extensions.formatExpiryLongDate
import com.veldarex.shared.extensions.inCurrencyFormat
import com.veldarex.shared.extensions.initials
import com.veldarex.shared.extensions.maskMiddleNumbers
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.toFormattedAmount
import com.veldarex.shared.extensions.toTitleCase

class PaymentRequestAdapter(
    val onItemClick: (P2MRTPPaymentRequest.RTPTable) -> Unit
) :
    BaseListAdapter<P2MRTPPaymentRequest.RTPTable, ComponentPayToP2mBinding>(
        ComponentPayToP2mBinding::inflate,
        { oldItem, newItem -> oldItem.requestId == newItem.requestId },
        { oldItem, newItem -> oldItem == newItem }
    ) {
    override fun onBindData(binding: ComponentPayToP2mBinding, item: P2MRTPPaymentRequest.RTPTable, position: Int) = with(binding) {
        card.setSingleClickListener {
            // The click passes the row that the list holds at the position captured when the card
            // was bound, not the captured item itself.
            onItemClick(getItem(position))
        }

        this.companyName.text = item.payToAcctTitle.toTitleCase()
        this.initials.text = item.payToAcctTitle.initials()
        this.cardNumber.text = item.payToAcct.maskMiddleNumbers()
        // The currency comes from shared account state rather than from the row, so every card
        // shows the same currency.
        this.ccy.text = DefaultAccount.baseCCYPayee.inCurrencyFormat()
        this.amount.text = item.tranAmount.toFormattedAmount()
        this.dueDate.text = item.expiryDate.formatExpiryLongDate()
    }
}
