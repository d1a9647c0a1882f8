/*
 * Shows tag suggestions whose background and dot are tinted by selection, using blue shades when
 * selected and grey ones otherwise. A tap reports the Tag and its position at tap time. This
 * adapter only reads the selection, so the caller must update it and rebind for the colors to
 * change.
 */
package com.elnorel.v2.presentation.reportissue.adapter

import com.elnorel.bugreport.R
import com.elnorel.bugreport.databinding.FiItemTagSuggestionBinding
import com.elnorel.shared.base.BaseAdapter
import com.elnorel.shared.data.model.Tag
import com.elnorel.shared.extensions.fiSetBackgroundTint

class TagSuggestionAdapter(private val onTagToggle: (Tag, Int) -> Unit) :
    BaseAdapter<Tag, FiItemTagSuggestionBinding>(FiItemTagSuggestionBinding::class.java) {

    override fun bindViewOnAssetBased(
        position: Int,
        dataItem: Tag,
        holder: BaseViewHolder,
    ) {
        super.bindViewOnAssetBased(position, dataItem, holder)
        holder.binding.apply {
            tvName.text = dataItem.name
            viewBg.fiSetBackgroundTint( if (dataItem.isSelected) R.color.Blue_020 else R.color.Grey_020)
            // The dot gets its own, stronger shade so that it stays visible against the lighter
            // background tint in both states.
            viewDot.fiSetBackgroundTint( if (dataItem.isSelected) R.color.Blue_100 else R.color.Grey_080)

            root.setOnClickListener {
                onTagToggle(dataItem, holder.bindingAdapterPosition)
            }
        }
    }
}
