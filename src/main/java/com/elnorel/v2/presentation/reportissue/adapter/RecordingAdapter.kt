/*
 * Lists recorded voice clips by their formatted duration and marks the selected clip through the
 * text view's enabled state. A tap only reports the row position. The caller must change
 * isSelected and refresh the list for the highlight to move.
 */
package com.elnorel.v2.presentation.reportissue.adapter

import com.elnorel.bugreport.databinding.FiItemRecordingBinding
import com.elnorel.shared.base.BaseAdapter
import com.elnorel.shared.data.model.RecordedVoice
import com.elnorel.shared.extensions.fiToFormattedTime
import com.elnorel.shared.extensions.fiOnClick

class RecordingAdapter(private val onSelectionChange: (Int) -> Unit) :
    BaseAdapter<RecordedVoice, FiItemRecordingBinding>(FiItemRecordingBinding::class.java) {

    override fun bindViewOnAssetBased(
        position: Int,
        dataItem: RecordedVoice,
        holder: BaseViewHolder,
    ) {
        super.bindViewOnAssetBased(position, dataItem, holder)
        holder.binding.apply {
            tvRecording.text = dataItem.time.fiToFormattedTime()
            tvRecording.isEnabled = dataItem.isSelected
            root.fiOnClick {
                onSelectionChange(holder.bindingAdapterPosition)
            }
        }
    }
}
