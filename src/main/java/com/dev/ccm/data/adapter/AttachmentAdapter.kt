/*
 * Binds each attachment file as a thumbnail row, sizing the image view to a fixed width-height
 * pair and loading the file with Glide. The row whose position equals selectedPosition gets the
 * attachment border color, and every other row gets the card shadow color. This adapter only reads
 * selectedPosition, so code that changes it must also have the old and new rows rebound for the
 * border to move.
 */
package com.dev.ccm.data.adapter

import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.dev.ccm.R
import com.dev.ccm.databinding.FragmentItemAttachmentComplaintBinding
import com.dev.ccm.presentation.ui.voice.customviews.recorder.getColorCompat
import com.elnorel.shared.base.BaseAdapter
import com.elnorel.shared.data.model.AttachmentFile
import com.elnorel.shared.extensions.fiSetDimensionRatio
import kotlin.Pair

class AttachmentAdapter(private val screenSize: Pair<Float, Float>) :
    BaseAdapter<AttachmentFile, FragmentItemAttachmentComplaintBinding>(
        FragmentItemAttachmentComplaintBinding::class.java
    ) {
    /**
     * Index of the highlighted row, first item by default; a value outside the list highlights no
     * row.
     */
    var selectedPosition = 0

    override fun bindViewOnAssetBased(
        position: Int,
        item: AttachmentFile,
        holder: BaseViewHolder
    ) {
        super.bindViewOnAssetBased(position, item, holder)
        with(holder.binding) {
            ivScreenshot.fiSetDimensionRatio(screenSize)

            if (position == selectedPosition) {
                viewScreenshot.setStrokeColor(
                    root.context.getColorCompat(R.color.attachment_border_color)
                )
            } else {
                viewScreenshot.setStrokeColor(
                    root.context.getColorCompat(R.color.cardview_shadow_start_color)
                )
            }

            // Decodes at screenSize cut to whole pixels (360.7f by 640.9f gives 360 by 640), and
            // the file path joins Glide's cache key so files at different paths get separate cache
            // entries.
            Glide.with(ivScreenshot)
                .load(item.file)
                .override(screenSize.first.toInt(), screenSize.second.toInt())
                .placeholder(R.drawable.fi_ic_placeholder)
                .error(R.drawable.fi_ic_error_placeholder)
                .signature(ObjectKey(item.file.path))
                .into(ivScreenshot)
        }
    }
}
