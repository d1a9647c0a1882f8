/*
 * Shows complaint title suggestions as tappable tags. Each row displays the title name, hides the
 * dot view, tints its background blue when the item is flagged selected and grey otherwise, and
 * passes taps to onTitleClick with the row position.
 */
package com.elnorel.v2complaint.presentation.reportcomplaint.adapter

import com.elnorel.complaint.R
import com.elnorel.complaint.databinding.FiItemTagSuggestionBinding
import com.elnorel.shared.base.BaseAdapter
import com.elnorel.shared.data.model.ComplaintTitle
import com.elnorel.shared.extensions.fiGone
import com.elnorel.shared.extensions.fiOnClick
import com.elnorel.shared.extensions.fiSetBackgroundTint

class TitleSuggestionAdapter(val onTitleClick: (title: ComplaintTitle, pos: Int) -> Unit) :
    BaseAdapter<ComplaintTitle, FiItemTagSuggestionBinding>(FiItemTagSuggestionBinding::class.java, DiffCallBack()) {

    override fun bindViewOnAssetBased(
        position: Int,
        item: ComplaintTitle,
        holder: BaseViewHolder
    ) {
        super.bindViewOnAssetBased(position, item, holder)
        holder.binding.apply {
            viewDot.fiGone()
            root.fiOnClick {
                // bindingAdapterPosition is read when the tap happens, so the caller gets the
                // row's current position even if the list shifted after binding. It is
                // RecyclerView.NO_POSITION (-1) while the row is being removed.
                onTitleClick(item, holder.bindingAdapterPosition)
            }
            tvName.text = item.name
            // The adapter only reads isSelected and never changes it. Moving the highlight needs
            // the items to change and be bound again.
            viewBg.fiSetBackgroundTint(if (item.isSelected) R.color.Blue_020 else R.color.Grey_020)
        }
    }

}
