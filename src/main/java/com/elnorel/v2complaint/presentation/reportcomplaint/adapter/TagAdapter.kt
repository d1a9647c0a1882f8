/*
 * Shows chosen tags as removable chips. Tapping the remove icon passes the whole Tag back, so the
 * owner removes it by value, not by position.
 */
package com.elnorel.v2complaint.presentation.reportcomplaint.adapter

import com.elnorel.complaint.databinding.FiItemRemovableTextBinding
import com.elnorel.shared.base.BaseAdapter
import com.elnorel.shared.data.model.Tag

class TagAdapter(
    private val onRemoveTag: (Tag) -> Unit
) : BaseAdapter<Tag, FiItemRemovableTextBinding>(
    FiItemRemovableTextBinding::class.java,
    BaseAdapter.DiffCallBack()
) {
    override fun bindViewOnAssetBased(
        position: Int,
        item: Tag,
        holder: BaseViewHolder
    ) {
        super.bindViewOnAssetBased(position, item, holder)
        with(holder.binding) {
            tvName.text = item.name
            ivRemove.setOnClickListener {
                onRemoveTag(item)
            }
        }
    }
}
