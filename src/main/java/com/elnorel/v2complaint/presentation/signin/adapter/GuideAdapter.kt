/*
 * Binds each PagerItem of a guide pager into its page layout: the image loads asynchronously with
 * Glide into the background view, and the title and description are set as text.
 */
package com.elnorel.v2complaint.presentation.signin.adapter

import com.bumptech.glide.Glide
import com.elnorel.complaint.databinding.FiItemGuidePageBinding
import com.elnorel.shared.base.BaseAdapter
import com.elnorel.v2complaint.presentation.signin.model.PagerItem

class GuideAdapter : BaseAdapter<PagerItem, FiItemGuidePageBinding>(FiItemGuidePageBinding::class.java) {

    override fun bindViewOnAssetBased(
        position: Int,
        item: PagerItem,
        holder: BaseViewHolder
    ) {
        super.bindViewOnAssetBased(position, item, holder)
        holder.binding.apply {
            // Glide ties this load to the host of ivBg, and loading into a recycled holder's view
            // replaces its earlier request.
            Glide.with(ivBg).load(item.image).into(ivBg)
            tvTitle.text = item.title
            tvDesc.text = item.description
        }
    }
}
