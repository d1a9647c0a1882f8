/*
 * Shows assignee suggestions with name, short name and email, and tints the row blue when the
 * assignee is selected and grey otherwise. The row click listener is set up by the base class, so
 * this binding only fills the views.
 */
package com.elnorel.v2.presentation.reportissue.adapter

import com.elnorel.bugreport.R
import com.elnorel.bugreport.databinding.FiItemAssigneeSuggestionBinding
import com.elnorel.shared.data.model.Assignee
import com.elnorel.shared.extensions.fiSetBackgroundTint

class AssigneeSuggestionAdapter(assigneeClick: (Assignee, Int) -> Unit) :
    BaseAssigneeSuggestionAdapter<FiItemAssigneeSuggestionBinding>(FiItemAssigneeSuggestionBinding::class.java,assigneeClick) {

    override fun bindViewOnAssetBased(
        position: Int,
        dataItem: Assignee,
        holder: BaseViewHolder,
    ) {
        super.bindViewOnAssetBased(position, dataItem, holder)
        holder.binding.apply {
            tvName.text = dataItem.name
            tvShortName.text = dataItem.shortName
            tvDesignation.text = dataItem.email

            // The tint is set again on every bind so that a recycled row that last showed a
            // selected assignee does not stay blue.
            viewBg.fiSetBackgroundTint( if (dataItem.isSelected) R.color.Blue_020 else R.color.Grey_020)
        }
    }
}
