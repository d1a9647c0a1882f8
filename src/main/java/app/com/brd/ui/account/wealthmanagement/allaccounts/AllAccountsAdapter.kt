/*
 * Shows one row per balance dataset in a RecyclerView. ListAdapter diffs each submitted list
 * through DiffCallback, onCreateViewHolder inflates a row, and bind writes the name, the account
 * number and the formatted balance into it. A tap on a row's card goes out through onItemClick
 * with the item that row shows at that moment.
 */
package app.com.brd.ui.account.wealthmanagement.allaccounts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.databinding.ItemAllAccountsBinding
import com.veldarex.shared.data.model.accountmodels.GetCustomerBalanceModel
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.setSingleClickListener

/** The investment accounts of the wealth overview (AllAccountsFragment): name, number and balance of each. */
class AllAccountsAdapter(
    val onItemClick: (GetCustomerBalanceModel.OutdtDataset) -> Unit
) : ListAdapter<GetCustomerBalanceModel.OutdtDataset, AllAccountsAdapter.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemAllAccountsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    inner class ViewHolder(val binding: ItemAllAccountsBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is set once per holder, not on every bind, so it looks the item up by
            // layoutPosition when tapped. A recycled or rebound holder therefore reports the row
            // it shows now.
            binding.cvAccount.setSingleClickListener { onItemClick(getItem(layoutPosition)) }
        }

        // Writes the three text fields only. The click listener is not touched here because the
        // init block has already set it.
        fun bind(item: GetCustomerBalanceModel.OutdtDataset) {
            binding.tvName.text = item.accountName
            binding.tvAccountNumber.text = item.accountNo
            binding.tvAmount.text = item.balance.formatAmount()
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<GetCustomerBalanceModel.OutdtDataset>() {
        /**
         * Rows with the same accountNo count as one item, so a refreshed list with a new balance
         * updates that row rather than removing it and inserting a new one.
         */
        override fun areItemsTheSame(oldItem: GetCustomerBalanceModel.OutdtDataset, newItem: GetCustomerBalanceModel.OutdtDataset) =
            oldItem.accountNo == newItem.accountNo

        /**
         * Uses the model's equals, and the row is rebound only when equals reports a difference.
         */
        override fun areContentsTheSame(oldItem: GetCustomerBalanceModel.OutdtDataset, newItem: GetCustomerBalanceModel.OutdtDataset) =
            oldItem == newItem
    }
}
