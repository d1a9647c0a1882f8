/*
 * Shows chosen tags as removable chips. Tapping the remove icon passes the whole Tag to
 * onRemoveTag, so removal is by item, not by position. Unlike the other adapters here, it passes
 * BaseAdapter.DiffCallBack() explicitly to the base constructor.
 */
package com.elnorel.v2.presentation.reportissue.adapter

import com.elnorel.bugreport.databinding.FiItemRemovableTextBinding
import com.elnorel.shared.base.BaseAdapter
import com.elnorel.shared.data.model.Tag

class TagAdapter(private val onRemoveTag: (Tag) -> Unit) :
    BaseAdapter<Tag, FiItemRemovableTextBinding>(
        FiItemRemovableTextBinding::class.java,
        BaseAdapter.DiffCallBack()
    ) {

    override fun bindViewOnAssetBased(position: Int, dataItem: Tag, holder: BaseViewHolder) {
        super.bindViewOnAssetBased(position, dataItem, holder)
        holder.binding.apply {
            tvName.text = dataItem.name
            ivRemove.setOnClickListener {
                onRemoveTag(dataItem)
            }

        }
    }
}
