/*
 * Shows each selected filter value as a chip. The label comes from the pair's second value.
 * Tapping the remove icon passes the whole pair to onRemoveClick; if no callback is set, the tap
 * does nothing.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.adapter

import com.elnorel.complaint.databinding.FiItemRemovableFilterBinding
import com.elnorel.shared.base.BaseAdapter
import com.elnorel.shared.extensions.fiIncreaseHitArea

internal class RemovableFilterAdapter :
    BaseAdapter<Pair<String, String>, FiItemRemovableFilterBinding>(
        FiItemRemovableFilterBinding::class.java
    ) {

    /**
     * The callback is read when the icon is tapped, not when the row is bound. So setting a new
     * callback also changes what rows that are already bound will do.
     */
    var onRemoveClick: ((Pair<String, String>) -> Unit)? = null

    override fun bindViewOnAssetBased(
        position: Int,
        item: Pair<String, String>,
        holder: BaseAdapter<Pair<String, String>, FiItemRemovableFilterBinding>.BaseViewHolder
    ) {
        super.bindViewOnAssetBased(position, item, holder)

        val binding = holder.binding

        with(binding) {
            ivRemove.setOnClickListener {
                onRemoveClick?.invoke(item)
            }

            ivRemove.fiIncreaseHitArea()
            tvName.setText(item.second)
        }
    }
}
