/*
 * Shows each lending type name as a select button row and diffs rows by the string itself. Binding
 * a row sets its text and a click listener that passes that row's string to the onClick supplied
 * at construction.
 */
package com.veldarex.moreoptions.presentation.lending

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.veldarex.moreoptions.databinding.ComponentSelectButtonBinding
import com.veldarex.shared.extensions.setSingleClickListener

/**
 * The lending types, one select button each; a click hands the type on.
 */
class LendingAdapter(
    private val onClick: (String) -> Unit,
) : ListAdapter<String, LendingAdapter.ItemViewHolder>(DiffCallBack()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ComponentSelectButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * The holder is inner so that bind can reach the adapter's onClick. Each bind replaces the
     * listener, so a recycled holder reports the item it shows now, not the one it showed before.
     */
    inner class ItemViewHolder(val binding: ComponentSelectButtonBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: String) {
            binding.selectionText.text = item
            binding.selection.setSingleClickListener {
                onClick(item)
            }
        }
    }

    /**
     * A string is both the identity and the content here. A renamed entry therefore counts as one
     * removal plus one insertion rather than as an in-place change.
     */
    class DiffCallBack : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
    }
}
