/*
 * Binds each attached file as a fixed-size image preview with edit and delete buttons. The file is
 * loaded through Glide, while edit and delete go back to the owner, edit by file path and delete
 * by current list position.
 */
package com.elnorel.v2complaint.presentation.reportcomplaint.adapter

import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.elnorel.complaint.R
import com.elnorel.complaint.databinding.FiFragmentItemAttachmentComplaintBinding
import com.elnorel.shared.base.BaseAdapter
import com.elnorel.shared.data.model.AttachmentFile
import com.elnorel.shared.extensions.fiSetDimensionRatio

class AttachmentAdapter(
    private val screenSize: Pair<Float, Float>,
    private val onEditClick: (path: String) -> Unit,
    private val onDeleteClick: (Int) -> Unit
) : BaseAdapter<AttachmentFile, FiFragmentItemAttachmentComplaintBinding>(
    FiFragmentItemAttachmentComplaintBinding::class.java
) {

    override fun bindViewOnAssetBased(
        position: Int,
        item: AttachmentFile,
        holder: BaseViewHolder
    ) {
        super.bindViewOnAssetBased(position, item, holder)
        with(holder.binding) {
            ivAttachment.fiSetDimensionRatio(screenSize)
            // A time-based signature keeps Glide from showing a cached copy of an edited file
            Glide.with(ivAttachment)
                .load(item.file)
                .override(screenSize.first.toInt(), screenSize.second.toInt())
                .placeholder(R.drawable.fi_ic_placeholder)
                .error(R.drawable.fi_ic_error_placeholder)
                .signature(ObjectKey(System.currentTimeMillis().toString()))
                .into(ivAttachment)
            ivEditAttachment.setOnClickListener {
                onEditClick(item.file.path)
            }
            ivDeleteAttachment.setOnClickListener {
                // The position is read at click time, not at bind time, so a row shifted by
                // earlier deletions still reports its current index, or NO_POSITION (-1) while it
                // is being removed.
                onDeleteClick(holder.bindingAdapterPosition)
            }
        }
    }
}
