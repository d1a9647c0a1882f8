/*
 * Shows one assignee suggestion per row with name, short name and email, and tints the row
 * background by selection. The click handling comes from BaseAssigneeSuggestionAdapter, which this
 * class only passes the callback to.
 */
package com.elnorel.v2complaint.presentation.reportcomplaint.adapter

import com.elnorel.complaint.R
import com.elnorel.complaint.databinding.FiItemAssigneeSuggestionComplaintBinding
import com.elnorel.shared.data.model.Assignee
import com.elnorel.shared.extensions.fiSetBackgroundTint

class AssigneeSuggestionAdapter(
    onAssigneeClick: (Assignee, Int) -> Unit
) : BaseAssigneeSuggestionAdapter<FiItemAssigneeSuggestionComplaintBinding>(
    FiItemAssigneeSuggestionComplaintBinding::class.java, onAssigneeClick
) {

    override fun bindViewOnAssetBased(
        position: Int,
        item: Assignee,
        holder: BaseViewHolder
    ) {
        // The base call attaches the root click listener; the rest of this method only fills the
        // views.
        super.bindViewOnAssetBased(position, item, holder)
        with(holder.binding) {
            tvName.text = item.name
            tvShortName.text = item.shortName
            tvDesignation.text = item.email
            viewBg.fiSetBackgroundTint(if (item.isSelected) R.color.Blue_020 else R.color.Grey_020)
        }
    }
}
