/*
 * Shows status choices with a name, an icon from statusIcon() and a blue or grey background
 * depending on selection. A tap passes the Status and its position at tap time to onStatusToggle.
 * This adapter only reads isSelected, so the caller must update the item and rebind.
 */
package com.elnorel.v2.presentation.reportissue.adapter

import com.elnorel.bugreport.R
import com.elnorel.bugreport.databinding.FiItemStatusSuggestionBinding
import com.elnorel.shared.base.BaseAdapter
import com.elnorel.shared.data.model.Status
import com.elnorel.shared.extensions.fiSetBackgroundTint

class StatusSuggestionAdapter(private val onStatusToggle: (Status, Int) -> Unit) :
    BaseAdapter<Status, FiItemStatusSuggestionBinding>(FiItemStatusSuggestionBinding::class.java) {

    override fun bindViewOnAssetBased(
        position: Int,
        dataItem: Status,
        holder: BaseViewHolder,
    ) {
        super.bindViewOnAssetBased(position, dataItem, holder)
        holder.binding.apply {
            tvName.text = dataItem.name
            viewBg.fiSetBackgroundTint( if (dataItem.isSelected) R.color.Blue_020 else R.color.Grey_020)
            ivStatus.setImageResource(dataItem.statusIcon())

            root.setOnClickListener {
                onStatusToggle(dataItem, holder.bindingAdapterPosition)
            }
        }
    }
}
