/*
 * Binds each Option to a checkbox row showing its issue text and selection, and reports row clicks
 * to the toggle callback.
 */
package com.elnorel.v2complaint.presentation.ratingengine.adapter

import com.elnorel.complaint.databinding.FiItemOptionBinding
import com.elnorel.shared.base.BaseAdapter
import com.elnorel.shared.extensions.fiOnClick
import com.elnorel.v2complaint.presentation.ratingengine.model.Option

class OptionAdapter(
    private val onToggleClick: (Int) -> Unit
) : BaseAdapter<Option, FiItemOptionBinding>(FiItemOptionBinding::class.java) {

    override fun bindViewOnAssetBased(
        position: Int,
        item: Option,
        holder: BaseViewHolder
    ) {
        super.bindViewOnAssetBased(position, item, holder)
        holder.binding.apply {
            cbOption.text = item.issue
            cbOption.isChecked = item.isSelected
            // Reads bindingAdapterPosition when the click happens rather than using the bound
            // position, so the reported index matches the row's current place in the list.
            root.fiOnClick { onToggleClick.invoke(holder.bindingAdapterPosition) }
        }
    }
}
