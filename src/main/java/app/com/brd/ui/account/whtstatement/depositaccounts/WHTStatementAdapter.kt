/*
 * Rows are created in onCreateViewHolder and filled in bind. bind also sets the download listener
 * every time a holder is rebound, so the listener captures that row's own item. DiffCallBack tells
 * rows apart by account number and rebinds a row when equals reports a change.
 */
package app.com.brd.ui.account.whtstatement.depositaccounts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.databinding.ItemWhtStatementBinding
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.shared.extensions.setSingleClickListener

/**
 * The deposit accounts of the withholding-tax statement, one row each (ItemWhtStatementBinding); the row's download
 * button hands its account to [onItemClick]. Written from WHTStatementFragment and the row's binding.
 */
class WHTStatementAdapter(private val onItemClick: (AccountInfo) -> Unit) :
    ListAdapter<AccountInfo, WHTStatementAdapter.ItemViewHolder>(DiffCallBack()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(ItemWhtStatementBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) = holder.bind(getItem(position))

    inner class ItemViewHolder(private val binding: ItemWhtStatementBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AccountInfo) {
            binding.name.text = item.accountName
            binding.accountNo.text = item.accountNo
            binding.tvAccountType.text = item.accountTypeDesc
            // Set on every bind and replacing the earlier listener, so a recycled holder never
            // hands on the account it showed before.
            binding.btnDownload.setSingleClickListener { onItemClick(item) }
        }
    }

    class DiffCallBack : DiffUtil.ItemCallback<AccountInfo>() {
        /**
         * Accounts with equal accountNo are treated as one row; equals then decides whether that
         * row needs rebinding.
         */
        override fun areItemsTheSame(oldItem: AccountInfo, newItem: AccountInfo) = oldItem.accountNo == newItem.accountNo
        override fun areContentsTheSame(oldItem: AccountInfo, newItem: AccountInfo) = oldItem == newItem
    }
}
