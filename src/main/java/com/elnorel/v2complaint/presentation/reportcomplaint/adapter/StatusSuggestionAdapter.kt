/*
 * Shows status suggestions as tinted chips with a name and an icon taken from each Status. A tap
 * sends the status and its position at click time back to the owner to toggle.
 */
package com.elnorel.v2complaint.presentation.reportcomplaint.adapter

import com.elnorel.complaint.R
import com.elnorel.complaint.databinding.FiItemStatusSuggestionBinding
import com.elnorel.shared.base.BaseAdapter
import com.elnorel.shared.data.model.Status
import com.elnorel.shared.extensions.fiSetBackgroundTint

class StatusSuggestionAdapter(private val onStatusToggle: (Status, Int) -> Unit) : BaseAdapter<Status, FiItemStatusSuggestionBinding>(FiItemStatusSuggestionBinding::class.java) {

    override fun bindViewOnAssetBased(
        position: Int,
        item: Status,
        holder: BaseViewHolder
    ) {
        super.bindViewOnAssetBased(position, item, holder)
        with(holder.binding) {
            tvName.text = item.name
            // Both branches set a tint, so a recycled row never keeps the previous item's
            // selection colour; the adapter itself never flips isSelected.
            viewBg.fiSetBackgroundTint(if (item.isSelected) R.color.Blue_020 else R.color.Grey_020)
            ivStatus.setImageResource(item.statusIcon())
            root.setOnClickListener {
                onStatusToggle(item, holder.bindingAdapterPosition)
            }
        }
    }
}
