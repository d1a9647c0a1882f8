/*
 * Binds toggle buttons as icons, black with a bordered circle when selected and grey with no
 * background otherwise, and reports row taps to one listener by position. Its own DiffCallback
 * decides which rows the list treats as changed on update.
 */
package com.dev.ccm.data.adapter

import androidx.recyclerview.widget.DiffUtil
import com.dev.ccm.R
import com.dev.ccm.databinding.ItemEditorToggleButtonComplaintBinding
import com.dev.ccm.presentation.ui.imageeditor.model.FusionToggleButton
import com.elnorel.shared.base.BaseAdapter
import com.elnorel.shared.extensions.fiSetTint

class ToggleButtonAdapter : BaseAdapter<FusionToggleButton, ItemEditorToggleButtonComplaintBinding>(ItemEditorToggleButtonComplaintBinding::class.java, DiffCallback()) {
    private var onClick: ((position: Int) -> Unit)? = null

    fun setOnClickListener(listener: (position: Int) -> Unit) {
        this.onClick = listener
    }

    override fun bindView(position: Int, holder: BaseViewHolder) {
        super.bindView(position, holder)
        val item = getItem(position)
        val binding = holder.binding
        binding.ivIcon.setImageResource(item.icon)
        binding.ivIcon.fiSetTint(if (item.isSelected) R.color.fi_black else R.color.Grey_080)
        binding.ivIcon.setBackgroundResource(if (item.isSelected) R.drawable.fi_circle_white_grey_border else 0)

        binding.root.setOnClickListener {
            onClick?.invoke(position)
        }
    }

    /**
     * Rows are the same item when equal under equals. Their contents count as unchanged whenever
     * isSelected matches, so a change only in another field is not seen as a content change.
     */
    class DiffCallback : DiffUtil.ItemCallback<FusionToggleButton>() {
        override fun areItemsTheSame(oldItem: FusionToggleButton, newItem: FusionToggleButton): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: FusionToggleButton, newItem: FusionToggleButton): Boolean {
            return oldItem.isSelected == newItem.isSelected
        }
    }
}
