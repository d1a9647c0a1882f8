/*
 * Shows paged request-to-pay history entries as rows with date, payee title, amount and a status
 * colour, and reports taps through onItemClick. The PagingDataAdapter diffs incoming pages with
 * COMPARATOR, onCreateViewHolder inflates a row binding, and onBindViewHolder passes each loaded
 * entry to ViewHolder.bind.
 */
package app.com.brd.ui.payment.p2mrequesttopay.presentation.requesthistory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.R
import app.com.brd.databinding.P2mItemTransactionHistoryBinding
import com.veldarex.shared.data.model.p2m.P2MRequestHistory.RTPHistory
import com.veldarex.shared.data.model.p2m.RequestStatus
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.toFormattedAmount
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.utils.schedulepayment.SPHelper

class RequestHistoryAdapter(private val onItemClick: (RTPHistory) -> Unit) : PagingDataAdapter<RTPHistory, RequestHistoryAdapter.ViewHolder>(COMPARATOR) {

    companion object {
        private val COMPARATOR = object : DiffUtil.ItemCallback<RTPHistory>() {
            // Identity is taken from hashCode(), so RTPHistory's own hashCode decides whether
            // DiffUtil treats a row as the same item or as a new one.
            override fun areItemsTheSame(
                oldItem: RTPHistory,
                newItem: RTPHistory
            ): Boolean =
                oldItem.hashCode() == newItem.hashCode()

            // Called only for items judged the same; a false result makes the row rebind with the
            // new entry.
            override fun areContentsTheSame(
                oldItem: RTPHistory,
                newItem: RTPHistory
            ): Boolean =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            P2mItemTransactionHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = getItem(position)
        // getItem can return null for a position whose page is not loaded yet; such positions are
        // skipped.
        data?.let { holder.bind(it) }
    }

    inner class ViewHolder(private val binding: P2mItemTransactionHistoryBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: RTPHistory) {
            data.let { item ->
                val date = SPHelper.getFormattedDate(item.transactionDate)
                // Blanking all three fields on a null date keeps a recycled row from showing an
                // earlier entry's date.
                if (date != null) {
                    binding.monthName.text = date.month
                    binding.monthDay.text = date.day
                    binding.yearName.text = date.year
                } else {
                    binding.monthName.text = ""
                    binding.monthDay.text = ""
                    binding.yearName.text = ""
                }
                binding.companyName.text = item.payToAcctTitle.toTitleCase()
                binding.amount.text = item.tranAmount.toFormattedAmount()

                // The when covers every RequestStatus and null, so a new status value stops
                // compilation here. FAILED, EXPIRED and null all share coral.
                val status = when (item.requestStatusType) {
                    RequestStatus.PAID -> R.color.mountain_meadow
                    RequestStatus.CANCELLED -> R.color.pending_yellow
                    RequestStatus.FAILED -> R.color.coral
                    RequestStatus.EXPIRED -> R.color.coral
                    null -> R.color.coral
                }
                binding.cardView.setCardBackgroundColor(ContextCompat.getColor(binding.root.context, status))
                // The listener is set again on each bind, so a tap reports the entry currently
                // shown, not the first one this holder displayed.
                binding.card.setSingleClickListener {
                    onItemClick(item)
                }
            }
        }
    }
}
