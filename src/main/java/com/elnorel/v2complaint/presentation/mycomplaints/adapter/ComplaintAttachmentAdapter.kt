/*
 * Shows one complaint attachment per row. Each bind passes the screen size to the image view,
 * loads the attachment's url with Glide into that view, and shows either the view-image or
 * play-video button depending on the attachment type. Both buttons send the bound item to the
 * click callback.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.adapter

import android.graphics.drawable.Drawable
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.elnorel.complaint.R
import com.elnorel.complaint.databinding.FiItemMyComplaintAttachmentBinding
import com.elnorel.shared.base.BaseAdapter
import com.elnorel.shared.data.model.AttachmentDto
import com.elnorel.shared.data.model.AttachmentType
import com.elnorel.shared.extensions.fiGone
import com.elnorel.shared.extensions.fiSetDimensionRatio
import com.elnorel.shared.extensions.fiVisible

/**
 * screenSize.first is used as the width and screenSize.second as the height; both are cut to whole
 * pixels by toInt, so 1080.7f becomes 1080.
 */
internal class ComplaintAttachmentAdapter(
    private val screenSize: Pair<Float, Float>,
    private val onMyBugAttachmentClick: (AttachmentDto) -> Unit
) :  BaseAdapter<AttachmentDto, FiItemMyComplaintAttachmentBinding>(FiItemMyComplaintAttachmentBinding::class.java) {

    override fun bindViewOnAssetBased(position: Int, item: AttachmentDto, holder: BaseAdapter<AttachmentDto, FiItemMyComplaintAttachmentBinding>.BaseViewHolder) {
        // The base class binds first; this method then adds the image, the buttons and the click
        // handling.
        super.bindViewOnAssetBased(position, item, holder)

        val binding = holder.binding

        binding.ivAttachment.fiSetDimensionRatio(screenSize)

        // The request is started on every bind. When a row is reused, Glide's into() on the same
        // view replaces the earlier request for it, so an image from a previous item does not
        // arrive late in this row.
        Glide.with(binding.root)
            .load(item.url)
            .placeholder(R.drawable.fi_ic_placeholder)
            .error(R.drawable.fi_ic_error_placeholder)
            .override(screenSize.first.toInt(), screenSize.second.toInt())
            .centerCrop()
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // The exception can be null; in that case the message ends in the text "null".
                    Log.e("Glide", "Image load failed: $e")
                    return false // let Glide handle placeholder/error
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    return false // let Glide actually set the image
                }
            })
            .into(binding.ivAttachment)

        // Only PICTURE and VIDEO change which button is shown. Any other type leaves both buttons
        // as the row's previous bind set them.
        when (item.type) {
            AttachmentType.PICTURE -> {
                binding.btnPlayVideo.fiGone()
                binding.btnViewImage.fiVisible()
            }

            AttachmentType.VIDEO -> {
                binding.btnViewImage.fiGone()
                binding.btnPlayVideo.fiVisible()
            }

            else -> {}
        }

        // The listeners are set again on every bind so that a reused row reports its current item
        // and not the one it first showed.
        binding.btnPlayVideo.setOnClickListener {
            onMyBugAttachmentClick(item)
        }

        binding.btnViewImage.setOnClickListener {
            onMyBugAttachmentClick(item)
        }
    }
}
