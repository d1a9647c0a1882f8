package com.elnorel.v2complaint.presentation.mycomplaints.adapter

import com.elnorel.complaint.databinding.FiItemAssigneeComplaintBinding
import com.elnorel.shared.base.BaseAdapter
import com.elnorel.shared.extensions.fiLetterInitials

/**
 * Binds each assignee name string to a list row. The row shows the full name and its letter
 * initials, and tapping the row passes the name to the supplied callback.
 */
class AssigneeAdapter(private val onAssigneeClick:(String) -> Unit) :
    BaseAdapter<String, FiItemAssigneeComplaintBinding>(FiItemAssigneeComplaintBinding::class.java) {
    override fun bindViewOnAssetBased(
        position: Int,
        item: String,
        holder: BaseViewHolder
    ) {
        // The base binding runs first, so the settings below take effect after anything it
        // applies.
        super.bindViewOnAssetBased(position, item, holder)
        holder.binding.apply {
            root.setOnClickListener {
                onAssigneeClick(item)
            }
            tvName.text = item
            tvShortName.text = item.fiLetterInitials()
        }
    }
}
