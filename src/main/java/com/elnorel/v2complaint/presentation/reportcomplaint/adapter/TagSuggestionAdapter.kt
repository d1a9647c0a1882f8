/*
 * Shows tag suggestions as chips whose background and dot are both tinted by selection, blue when
 * selected and grey otherwise. A tap hands the tag and its position at click time to the owner to
 * toggle.
 */
package com.elnorel.v2complaint.presentation.reportcomplaint.adapter

import com.elnorel.complaint.R
import com.elnorel.complaint.databinding.FiItemTagSuggestionBinding
import com.elnorel.shared.base.BaseAdapter
import com.elnorel.shared.data.model.Tag
import com.elnorel.shared.extensions.fiSetBackgroundTint

class TagSuggestionAdapter(private val onTagToggle: (Tag, Int) -> Unit) : BaseAdapter<Tag, FiItemTagSuggestionBinding>(FiItemTagSuggestionBinding::class.java) {

    override fun bindViewOnAssetBased(
        position: Int,
        item: Tag,
        holder: BaseViewHolder
    ) {
        super.bindViewOnAssetBased(position, item, holder)
        with(holder.binding) {
            tvName.text = item.name
            viewBg.fiSetBackgroundTint(if (item.isSelected) R.color.Blue_020 else R.color.Grey_020)
            // Each branch colours both views, so a recycled row never keeps another tag's look.
            viewDot.fiSetBackgroundTint(if (item.isSelected) R.color.Blue_100 else R.color.Grey_080)
            root.setOnClickListener {
                onTagToggle(item, holder.bindingAdapterPosition)
            }
        }
    }
}
