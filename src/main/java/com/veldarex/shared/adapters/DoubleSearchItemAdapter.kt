/*
 * Shows pairs of strings as title and subtitle rows and hands the tapped pair to the constructor
 * callback. New lists arrive through submitList, where DiffCallBack decides which rows are kept,
 * moved or rebound.
 */
package com.veldarex.shared.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.veldarex.shared.databinding.ItemPairListBinding
import com.veldarex.shared.extensions.setSingleClickListener

class DoubleSearchItemAdapter(
    private val func: (Pair<String, String>) -> Unit
) : ListAdapter<Pair<String, String>, DoubleSearchItemAdapter.MyViewHolder>(DiffCallBack()) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MyViewHolder(
            ItemPairListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class MyViewHolder(val binding: ItemPairListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The click listener is set again on every bind, so a recycled row reports the pair it now
         * shows rather than the one it was created with.
         */
        fun bind(item: Pair<String, String>) {
            binding.run {
                title.text = item.first
                subtitle.text = item.second
                root.setSingleClickListener {
                    // Passes the item that was bound to this row, so the callback gets the
                    // item the user tapped.
                    func(item)
                }
            }
        }
    }

    class DiffCallBack : DiffUtil.ItemCallback<Pair<String, String>>() {
        override fun areItemsTheSame(
            oldItem: Pair<String, String>,
            newItem: Pair<String, String>
        ): Boolean {
            // Pair's hash covers both strings, so pairs such as (A, B) and (A, C) normally count
            // as different items and are handled as a remove plus an insert rather than an
            // in-place update.
            return oldItem.hashCode() == newItem.hashCode()
        }

        override fun areContentsTheSame(
            oldItem: Pair<String, String>,
            newItem: Pair<String, String>
        ): Boolean {
            return oldItem == newItem
        }
    }

}
