/*
 * Shows billing institutions in a RecyclerView list and passes the tapped row to the callback
 * given to the constructor. ListAdapter holds the submitted list and diffs new lists with
 * DiffCallBack. onCreateViewHolder inflates one row binding per holder, and onBindViewHolder
 * writes an item's names and merchant id into it. A tap looks up the item at the holder's current
 * position and passes it to func.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.add.addEducationPayment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.veldarex.billsandpayments.databinding.ItemEducationPaymentInstitutionsBinding
import com.veldarex.shared.data.model.paymentsmodels.GetFCPBillingCompanies.OutdtDataset.Table
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.toTitleCase

class InstitutionAdapter(
    private val func: (Table) -> Unit,
) : ListAdapter<Table, InstitutionAdapter.ViewHolder>(DiffCallBack()) {
    class DiffCallBack : DiffUtil.ItemCallback<Table>() {
        /**
         * Identity is full equality, so an item with any changed field counts as a removal plus an
         * insertion rather than an in-place change.
         */
        override fun areItemsTheSame(oldItem: Table, newItem: Table): Boolean =
            (oldItem == newItem)

        override fun areContentsTheSame(
            oldItem: Table,
            newItem: Table
        ): Boolean = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater =
            ItemEducationPaymentInstitutionsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        return ViewHolder(inflater)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(val binding: ItemEducationPaymentInstitutionsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is attached once per holder and reads bindingAdapterPosition at click
            // time, so a recycled holder reports the item it currently shows.
            binding.card.setSingleClickListener {
                val position = bindingAdapterPosition
                // A holder that has been removed or is waiting for layout reports NO_POSITION, and
                // getItem must not get that value.
                if (position == RecyclerView.NO_POSITION) return@setSingleClickListener
                val item = getItem(position)
                func.invoke(item)
            }
        }

        fun bind(item: Table) = with(binding) {
            // A null name shows as empty text instead of being title-cased.
            binding.tvCompanyName.text = (item.instituteName ?: "").toTitleCase()
            binding.tvDetail.text = (item.companyName ?: "").toTitleCase()
            binding.tvAdditionalDetail.text = item.merchantId
        }
    }

    override fun getItemId(position: Int): Long {
        val item = getItem(position)
        // The id is converted to Float and then truncated toward zero, so 12.7 gives 12 and a null
        // id gives 0. RecyclerView calls this only when stable ids are enabled.
        return item.tTID?.toFloat()?.toLong() ?: 0L
    }
}
