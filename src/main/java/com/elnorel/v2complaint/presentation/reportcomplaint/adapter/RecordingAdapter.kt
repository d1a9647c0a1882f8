/*
 * Lists recorded clips by their formatted time and reports a tapped row's current position, so the
 * owner can change which clip is selected.
 */
package com.elnorel.v2complaint.presentation.reportcomplaint.adapter

import com.elnorel.complaint.databinding.FiItemRecordingBinding
import com.elnorel.shared.base.BaseAdapter
import com.elnorel.shared.data.model.RecordedVoice
import com.elnorel.shared.extensions.fiOnClick
import com.elnorel.shared.extensions.fiToFormattedTime

class RecordingAdapter(
    private val onSelectionChange: (Int) -> Unit
) : BaseAdapter<RecordedVoice, FiItemRecordingBinding>(FiItemRecordingBinding::class.java) {

    override fun bindViewOnAssetBased(
        position: Int,
        item: RecordedVoice,
        holder: BaseViewHolder
    ) {
        super.bindViewOnAssetBased(position, item, holder)
        with(holder.binding) {
            tvRecording.text = item.time.fiToFormattedTime()
            // Selection shows through the enabled state. Nothing here changes isSelected, so the
            // look updates only after the owner changes the item and the row rebinds.
            tvRecording.isEnabled = item.isSelected
            root.fiOnClick { onSelectionChange(holder.bindingAdapterPosition) }
        }
    }
}
