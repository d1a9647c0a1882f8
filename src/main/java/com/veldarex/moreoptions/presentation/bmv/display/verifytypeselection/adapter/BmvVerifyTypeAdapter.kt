/*
 * Shows a list of ConsumerProductLOV.DataTable entries as selectable buttons in a RecyclerView,
 * each labelled with its productName, and passes a tapped entry to the caller's onClick. Lists
 * arrive through ListAdapter's submitList, and the nested DiffCallBack compares the old and new
 * lists so only changed rows are rebound.
 */
package com.veldarex.moreoptions.presentation.bmv.display.verifytypeselection.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.veldarex.bmvbase.data.models.ConsumerProductLOV
import com.veldarex.moreoptions.databinding.ComponentSelectButtonBinding
import com.veldarex.shared.extensions.setSingleClickListener

class BmvVerifyTypeAdapter(
    private val onClick: (ConsumerProductLOV.DataTable) -> Unit,
) : ListAdapter<ConsumerProductLOV.DataTable, BmvVerifyTypeAdapter.ItemViewHolder>(DiffCallBack()) {

    /**
     * Create new views (invoked by the layout manager)
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ):
        ItemViewHolder {

        // attachToRoot is false because the RecyclerView adds the row view itself later.
        val binding = ComponentSelectButtonBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )

        return ItemViewHolder(binding)
    }

    /**
     * Replace the contents of a view (invoked by the layout manager)
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class ItemViewHolder(
        val binding: ComponentSelectButtonBinding,
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ConsumerProductLOV.DataTable) {

            binding.selectionText.text = item.productName
            // The listener captures this bound item, so each rebind of a recycled holder updates
            // the click target along with the text.
            binding.selection.setSingleClickListener {
                onClick(item)
            }
        }
    }

    /**
     * Allows the RecyclerView to determine which items have changed [DiffUtil]
     */

    class DiffCallBack : DiffUtil.ItemCallback<ConsumerProductLOV.DataTable>() {
        /**
         * productName acts as the row identity, so entries sharing a name are treated as the same
         * row rather than as a removal plus an insertion.
         */
        override fun areItemsTheSame(
            oldItem: ConsumerProductLOV.DataTable,
            newItem: ConsumerProductLOV.DataTable,
        ): Boolean =
            oldItem.productName == newItem.productName

        /**
         * Uses DataTable's equals; a difference between two entries with the same productName
         * rebinds that row.
         */
        override fun areContentsTheSame(
            oldItem: ConsumerProductLOV.DataTable,
            newItem: ConsumerProductLOV.DataTable,
        ): Boolean =
            oldItem == newItem
    }
}
