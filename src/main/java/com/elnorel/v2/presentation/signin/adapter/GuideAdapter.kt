/*
 * Binds each PagerItem of the sign-in guide pager to its page layout, loading the image with Glide
 * and setting the title and description text.
 */
package com.elnorel.v2.presentation.signin.adapter

import com.bumptech.glide.Glide
import com.elnorel.bugreport.databinding.FiItemGuidePageBinding
import com.elnorel.shared.base.BaseAdapter
import com.elnorel.v2.presentation.signin.model.PagerItem

class GuideAdapter : BaseAdapter<PagerItem, FiItemGuidePageBinding>(FiItemGuidePageBinding::class.java) {

    override fun bindViewOnAssetBased(position: Int, item: PagerItem, holder: BaseViewHolder) {
        // The base binding runs first, so the values set below overwrite anything it sets on the
        // same views.
        super.bindViewOnAssetBased(position, item, holder)

        holder.binding.let {
            Glide.with(it.ivBg).load(item.image).into(it.ivBg)
            it.tvTitle.text = item.title
            it.tvDesc.text = item.description
        }
    }

}
