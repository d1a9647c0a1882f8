/*
 * Binds attachment rows: each loads its url into an image sized to screenSize, and shows a play
 * button for videos or a view button for pictures; both buttons report the attachment through
 * onMyBugAttachmentClick.
 */
package com.elnorel.v2.presentation.mybugs.adapter

import com.bumptech.glide.Glide
import com.elnorel.bugreport.R
import com.elnorel.bugreport.databinding.FiItemMyBugAttachmentBinding
import com.elnorel.shared.base.BaseAdapter
import com.elnorel.shared.data.model.AttachmentDto
import com.elnorel.shared.data.model.AttachmentType
import com.elnorel.shared.extensions.fiGone
import com.elnorel.shared.extensions.fiSetDimensionRatio
import com.elnorel.shared.extensions.fiVisible

class BugAttachmentAdapter(
    private val screenSize: Pair<Float, Float>,
    private val onMyBugAttachmentClick: (AttachmentDto) -> Unit
) : BaseAdapter<AttachmentDto, FiItemMyBugAttachmentBinding>(FiItemMyBugAttachmentBinding::class.java) {

    override fun bindViewOnAssetBased(
        position: Int,
        item: AttachmentDto,
        holder: BaseAdapter<AttachmentDto, FiItemMyBugAttachmentBinding>.BaseViewHolder
    ) {
        super.bindViewOnAssetBased(position, item, holder)
        holder.binding.apply {
            ivAttachment.fiSetDimensionRatio(screenSize)
            // Glide decodes to screenSize truncated to whole pixels by toInt, e.g. 1080.7 becomes
            // 1080, and center-crops to fill the view; the placeholder shows while loading, and
            // the error drawable shows on failure.
            Glide.with(root)
                .load(item.url)
                .placeholder(R.drawable.fi_ic_placeholder)
                .error(R.drawable.fi_ic_error_placeholder)
                .override(screenSize.first.toInt(), screenSize.second.toInt())
                .centerCrop()
                .into(ivAttachment)
            // For any other type, neither button's visibility is changed, so a recycled row keeps
            // whatever the previous item set.
            when(item.type){
                AttachmentType.PICTURE -> {
                    btnPlayVideo.fiGone()
                    btnViewImage.fiVisible()
                }
                AttachmentType.VIDEO -> {
                    btnViewImage.fiGone()
                    btnPlayVideo.fiVisible()
                }
                else -> {}
            }
            btnPlayVideo.setOnClickListener {
                onMyBugAttachmentClick(item)
            }
            btnViewImage.setOnClickListener {
                onMyBugAttachmentClick(item)
            }
        }
    }
}
