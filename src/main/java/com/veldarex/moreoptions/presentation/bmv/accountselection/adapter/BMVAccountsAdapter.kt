/*
 * Shows accounts in a RecyclerView ListAdapter. Each row binds the number, title and type, and a
 * card click calls the onClick supplied by the owner. DiffCallBack lets submitList work out the
 * changes, treating rows with the same accountNo as the same item.
 */
package com.veldarex.moreoptions.presentation.bmv.accountselection.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.veldarex.bmvbase.data.models.BMVAccount
import com.veldarex.moreoptions.databinding.ItemBmvAccountBinding
import com.veldarex.shared.extensions.setSingleClickListener

/**
 * The accounts to verify, one card each; a click hands the account on.
 */
class BMVAccountsAdapter(
    private val onClick: (BMVAccount.Account) -> Unit,
) : ListAdapter<BMVAccount.Account, BMVAccountsAdapter.ItemViewHolder>(DiffCallBack()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ItemBmvAccountBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Marked inner so the holder can reach the adapter's onClick. The click listener is set on
     * every bind, replacing the earlier row's listener when a holder is reused.
     */
    inner class ItemViewHolder(val binding: ItemBmvAccountBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BMVAccount.Account) {
            binding.account.text = item.accountNo
            binding.accountTitle.text = item.accountDesc
            binding.accountType.text = item.accountType
            binding.card.setSingleClickListener {
                onClick(item)
            }
        }
    }

    class DiffCallBack : DiffUtil.ItemCallback<BMVAccount.Account>() {
        override fun areItemsTheSame(oldItem: BMVAccount.Account, newItem: BMVAccount.Account): Boolean =
            oldItem.accountNo == newItem.accountNo

        /**
         * Relies on Account.equals, so a row is redrawn whenever that reports a difference, even
         * when accountNo is unchanged.
         */
        override fun areContentsTheSame(oldItem: BMVAccount.Account, newItem: BMVAccount.Account): Boolean =
            oldItem == newItem
    }
}
