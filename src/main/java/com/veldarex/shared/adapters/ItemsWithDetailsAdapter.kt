/*
 * Shows ItemDetails rows in a ListAdapter. submitList diffs the new list against the old one with
 * DiffCallBack, and onBindViewHolder fills a row's three texts. Each holder's click listener is
 * set once at creation and reports the clicked item with its position.
 */
package com.veldarex.shared.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.veldarex.shared.databinding.RItemWithDetailsBinding
import com.veldarex.shared.extensions.setSingleClickListener

/**
 * The list of SingleItemChooserComponentWithItemsDetails: each row shows an item's title, subtitle and description;
 * func receives the clicked item and its position. Written from that component, in SearchItemAdapter's shape.
 */
class ItemsWithDetailsAdapter(private val func: (ItemDetails, Int) -> Unit) :
    ListAdapter<ItemDetails, ItemsWithDetailsAdapter.MyViewHolder>(DiffCallBack()) {

    inner class MyViewHolder(private val binding: RItemWithDetailsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(details: ItemDetails) {
            binding.title.text = details.title
            binding.subtitle.text = details.subtitle
            binding.description.text = details.description
        }

        init {
            // adapterPosition is read at click time, so the item and index match the row's current
            // place after list changes.
            binding.root.setSingleClickListener { func(getItem(adapterPosition), adapterPosition) }
        }
    }

    class DiffCallBack : DiffUtil.ItemCallback<ItemDetails>() {
        /**
         * Identity is the title alone: an item with the same title but changed details is rebound
         * in place, while a changed title counts as a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: ItemDetails, newItem: ItemDetails): Boolean = oldItem.title == newItem.title

        override fun areContentsTheSame(oldItem: ItemDetails, newItem: ItemDetails): Boolean = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder =
        MyViewHolder(RItemWithDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) = holder.bindData(getItem(position))
}
