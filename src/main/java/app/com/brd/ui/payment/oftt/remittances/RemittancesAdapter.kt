/*
 * Lists outward remittance requests, diffing submitted lists by requestNumber. Each row shows the
 * beneficiary, request number, currency with amount, status and a split date, and tapping a row
 * passes its Table to onItemClick. The list type allows null entries.
 */
package app.com.brd.ui.payment.oftt.remittances

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.data.models.paymentsmodels.GetRemittanceRequest
import app.com.brd.databinding.ItemRemittancesBinding
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.inCurrencyFormat
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.utils.schedulepayment.SPHelper

/** The outward remittance requests: beneficiary, request number, amount, date and status; a tap opens the request. */
class RemittancesAdapter(private val onItemClick: (GetRemittanceRequest.Table) -> Unit) :
    ListAdapter<GetRemittanceRequest.Table?, RemittancesAdapter.ViewHolder>(DiffCallBack()) {

    private var lifeCycle: Lifecycle? = null

    fun setLifeCycle(lifecycle: Lifecycle?) {
        lifeCycle = lifecycle
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemRemittancesBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Null entries are skipped: bind isn't called for them.
        getItem(position)?.let { holder.bind(it) }
    }

    inner class ViewHolder(private val binding: ItemRemittancesBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: GetRemittanceRequest.Table) = with(binding) {
            name.text = item.beneficiaryName
            requestNumber.text = item.requestNumber
            // The currency text and the formatted amount, joined by one space.
            amount.text = "${item.currency.inCurrencyFormat()} ${item.amount.formatAmount()}"
            status.text = item.status
            // A missing requestDate, or one for which SPHelper.getBreakDownDate returns null,
            // falls through to the run block. Blanking the three fields there stops a recycled row
            // from showing the previous request's date.
            item.requestDate?.let { SPHelper.getBreakDownDate(it) }?.let {
                dateView.monthDay.text = it.day
                dateView.monthName.text = it.month
                dateView.year.text = it.year
            } ?: run {
                dateView.monthDay.text = ""
                dateView.monthName.text = ""
                dateView.year.text = ""
            }
            // Inside with(binding), this.item is the binding's row view, not the item parameter
            // passed in.
            this.item.setSingleClickListener { onItemClick(item) }
        }
    }

    class DiffCallBack : DiffUtil.ItemCallback<GetRemittanceRequest.Table?>() {
        /**
         * requestNumber identifies a request, so a changed status on the same number updates that
         * row.
         */
        override fun areItemsTheSame(oldItem: GetRemittanceRequest.Table, newItem: GetRemittanceRequest.Table) =
            oldItem.requestNumber == newItem.requestNumber

        override fun areContentsTheSame(oldItem: GetRemittanceRequest.Table, newItem: GetRemittanceRequest.Table) =
            oldItem == newItem
    }
}
