/*
 * Shows each tag's name in a row and sends the tapped Tag to onTagClick.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.adapter

import com.elnorel.complaint.databinding.FiItemTagBinding
import com.elnorel.shared.base.BaseAdapter
import com.elnorel.shared.data.model.Tag

internal class TagAdapter(private val onTagClick: (Tag) -> Unit) :
    BaseAdapter<Tag, FiItemTagBinding>(FiItemTagBinding::class.java) {

    override fun bindViewOnAssetBased(position: Int, item: Tag, holder: BaseAdapter<Tag, FiItemTagBinding>.BaseViewHolder) {
        super.bindViewOnAssetBased(position, item, holder)

        val binding = holder.binding

        with(binding) {
            // The listener is set again on every bind so that a reused row sends its current tag.
            root.setOnClickListener { onTagClick(item) }
            tvName.setText(item.name)
        }
    }
}
