/*
 * Binds each Tag into a FiItemTagBinding row that shows the tag's name; tapping the row passes
 * that Tag to the callback given at construction.
 */
package com.elnorel.v2.presentation.mybugs.adapter

import com.elnorel.bugreport.databinding.FiItemTagBinding
import com.elnorel.shared.base.BaseAdapter
import com.elnorel.shared.data.model.Tag

class TagAdapter(
    private val onItemSelected: (Tag) -> Unit
) : BaseAdapter<Tag, FiItemTagBinding>(FiItemTagBinding::class.java) {

    override fun bindViewOnAssetBased(
        position: Int,
        item: Tag,
        holder: BaseAdapter<Tag, FiItemTagBinding>.BaseViewHolder
    ) {
        // The base adapter binds first; this row's click listener and text are set after it.
        super.bindViewOnAssetBased(position, item, holder)
        holder.binding.apply {
            root.setOnClickListener {
                onItemSelected(item)
            }
            tvName.text = item.name
        }
    }
}
