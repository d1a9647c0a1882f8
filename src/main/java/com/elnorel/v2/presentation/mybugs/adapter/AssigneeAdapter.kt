/*
 * Binds each assignee name string into a row that shows the full name and its initials; tapping
 * the row passes that name to onAssigneeClick.
 */
package com.elnorel.v2.presentation.mybugs.adapter

import com.elnorel.bugreport.databinding.FiItemAssigneeBinding
import com.elnorel.shared.base.BaseAdapter
import com.elnorel.shared.extensions.fiLetterInitials

class AssigneeAdapter(
    private val onAssigneeClick: (String) -> Unit
) : BaseAdapter<String, FiItemAssigneeBinding>(FiItemAssigneeBinding::class.java) {

    override fun bindViewOnAssetBased(
        position: Int,
        item: String,
        holder: BaseAdapter<String, FiItemAssigneeBinding>.BaseViewHolder
    ) {
        super.bindViewOnAssetBased(position, item, holder)
        holder.binding.apply {
            // The listener is reset on every bind, so a recycled row reports its current item.
            root.setOnClickListener {
                onAssigneeClick(item)
            }
            tvName.text = item
            tvShortName.text = item.fiLetterInitials()
        }
    }
}
