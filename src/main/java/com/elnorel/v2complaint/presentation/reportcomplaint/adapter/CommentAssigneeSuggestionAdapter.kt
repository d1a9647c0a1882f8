/*
 * Shows assignee suggestions in the comments row layout. Unlike AssigneeSuggestionAdapter, it puts
 * the assignee's group, not the email, in the designation field and leaves the background
 * untinted; the base class handles clicks.
 */
package com.elnorel.v2complaint.presentation.reportcomplaint.adapter

import com.elnorel.complaint.databinding.FiItemCommentsAssigneeSuggestionComplaintBinding
import com.elnorel.shared.data.model.Assignee

class CommentAssigneeSuggestionAdapter(
    onAssigneeClick: (Assignee, Int) -> Unit
) : BaseAssigneeSuggestionAdapter<FiItemCommentsAssigneeSuggestionComplaintBinding>(
    FiItemCommentsAssigneeSuggestionComplaintBinding::class.java, onAssigneeClick
) {

    override fun bindViewOnAssetBased(
        position: Int,
        item: Assignee,
        holder: BaseViewHolder
    ) {
        super.bindViewOnAssetBased(position, item, holder)
        with(holder.binding) {
            tvName.text = item.name
            tvShortName.text = item.shortName
            tvDesignation.text = item.group
        }
    }
}
