/*
 * A variant of the assignee suggestion row used for comments. It shows the assignee's group, not
 * the email, in the designation field, and it applies no selection tint.
 */
package com.elnorel.v2.presentation.reportissue.adapter

import com.elnorel.bugreport.databinding.FiItemCommentsAssigneeSuggestionBinding
import com.elnorel.shared.data.model.Assignee

class CommentAssigneeSuggestionAdapter(assigneeClick: (Assignee, Int) -> Unit) :
    BaseAssigneeSuggestionAdapter<FiItemCommentsAssigneeSuggestionBinding>(FiItemCommentsAssigneeSuggestionBinding::class.java,assigneeClick) {

    override fun bindViewOnAssetBased(
        position: Int,
        dataItem: Assignee,
        holder: BaseViewHolder,
    ) {
        // Required, because the base class installs the row click listener that reports the
        // assignee.
        super.bindViewOnAssetBased(position, dataItem, holder)
        holder.binding.apply {
            tvName.text = dataItem.name
            tvShortName.text = dataItem.shortName
            tvDesignation.text = dataItem.group
        }
    }
}
