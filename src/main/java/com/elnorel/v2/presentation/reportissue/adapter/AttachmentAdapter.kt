/*
 * Binds attached files as image tiles. Each tile is shaped to the screen proportions and loaded
 * through Glide at that pixel size, with a placeholder while loading and an error image on
 * failure. Each tile also gets edit and delete buttons. Edit reports the file's path and delete
 * reports the tile's position, so the caller makes the actual change.
 */
package com.elnorel.v2.presentation.reportissue.adapter

import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.elnorel.bugreport.R
import com.elnorel.bugreport.databinding.FiFragmentItemAttachmentBinding
import com.elnorel.shared.base.BaseAdapter
import com.elnorel.shared.data.model.AttachmentFile
import com.elnorel.shared.extensions.fiSetDimensionRatio

class AttachmentAdapter(
    private val screenSize: Pair<Float, Float>,
    private val onEditClick: (String) -> Unit,
    private val onDeleteClick: (Int) -> Unit,
) :
    BaseAdapter<AttachmentFile, FiFragmentItemAttachmentBinding>(FiFragmentItemAttachmentBinding::class.java) {


    override fun bindViewOnAssetBased(
        position: Int,
        dataItem: AttachmentFile,
        holder: BaseViewHolder,
    ) {
        super.bindViewOnAssetBased(position, dataItem, holder)
        holder.binding.apply {
            // Sets the view's ratio from the screen pair before loading, so the tile already has
            // its final shape; a pair of (1080f, 1920f) also becomes a 1080×1920 decode size
            // below.
            ivAttachment.fiSetDimensionRatio(screenSize)
            // Time-based signature bypasses the image cache so the file is always reloaded
            Glide.with(ivAttachment)
                .load(dataItem.file)
                .override(screenSize.first.toInt(), screenSize.second.toInt())
                .placeholder(R.drawable.fi_ic_placeholder)
                .error(R.drawable.fi_ic_error_placeholder)
                .signature(ObjectKey(System.currentTimeMillis().toString()))
                .into(ivAttachment)



            ivEditAttachment.setOnClickListener {
                onEditClick(dataItem.file.path)
            }

            // The position is read when the button is tapped rather than captured at bind time, so
            // the callback still gets the right index after earlier tiles have been removed.
            ivDeleteAttachment.setOnClickListener {
                onDeleteClick(holder.bindingAdapterPosition)
            }

        }
    }
}
