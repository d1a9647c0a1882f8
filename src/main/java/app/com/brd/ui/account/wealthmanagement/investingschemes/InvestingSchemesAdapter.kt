/*
 * Shows fund entries as a list with one row per entry, each row showing the entry's subCategory,
 * and hands a tapped entry to the supplied callback. Lists arrive through ListAdapter's
 * submitList, and DiffCallback decides which rows change. Each ViewHolder sets its click listener
 * once and looks up the current item only when it is tapped.
 */
package app.com.brd.ui.account.wealthmanagement.investingschemes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.databinding.ItemInvestingSchemesBinding
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.tempbase.tempdata.models.accountsmodels.GetAllFundModel

class InvestingSchemesAdapter(
    val onItemClick: (GetAllFundModel.OutdtDataset) -> Unit
) : ListAdapter<GetAllFundModel.OutdtDataset, InvestingSchemesAdapter.ViewHolder>(DiffCallback()) {

    inner class ViewHolder(val binding: ItemInvestingSchemesBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The position is read at tap time so a recycled holder reports its current item.
            // NO_POSITION means the holder has no current position, so the tap is ignored.
            binding.root.setSingleClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onItemClick(getItem(position))
                }
            }
        }

        fun bind(item: GetAllFundModel.OutdtDataset?) {
            item?.let {
                binding.tvTitle.text = it.subCategory
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<GetAllFundModel.OutdtDataset>() {
        override fun areItemsTheSame(
            oldItem: GetAllFundModel.OutdtDataset,
            newItem: GetAllFundModel.OutdtDataset
        ): Boolean {
            // Items are matched by full equality, so an entry with any changed field counts as a
            // removal plus an insertion rather than an in-place update.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: GetAllFundModel.OutdtDataset,
            newItem: GetAllFundModel.OutdtDataset
        ): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val binding = ItemInvestingSchemesBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
