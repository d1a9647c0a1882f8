/*
 * Shows editor tools as icon-and-name rows, blue when selected and black otherwise, and reports
 * row taps to one listener by position. Selection is held both in each item's isSelected flag and
 * in selectedIndex, and updateSelectionByIndex keeps the two in step.
 */
package com.dev.ccm.data.adapter

import com.dev.ccm.R
import com.dev.ccm.databinding.ItemEditorToolComplaintBinding
import com.dev.ccm.presentation.ui.imageeditor.model.EditorTool
import com.elnorel.shared.base.BaseAdapter
import com.elnorel.shared.extensions.fiSetColor
import com.elnorel.shared.extensions.fiSetTint

class EditorToolsAdapter : BaseAdapter<EditorTool, ItemEditorToolComplaintBinding>(
    ItemEditorToolComplaintBinding::class.java
) {
    private var onClick: ((position: Int) -> Unit)? = null
    /**
     * Starts at 0, so the first item is taken as selected before any update.
     */
    private var selectedIndex = 0

    fun setOnClickListener(listener: (position: Int) -> Unit) {
        this.onClick = listener
    }

    override fun bindView(
        position: Int,
        holder: BaseViewHolder
    ) {
        val item = getItem(position)
        val binding = holder.binding
        binding.ivIcon.setImageResource(item.icon)
        binding.tvName.setText(item.text)
        if (item.isSelected) {
            binding.tvName.fiSetColor(R.color.Blue_100)
            binding.ivIcon.fiSetTint(R.color.Blue_100)
        } else {
            binding.tvName.fiSetColor(R.color.fi_black)
            binding.ivIcon.fiSetTint(R.color.fi_black)
        }

        binding.root.setOnClickListener {
            // Reports the position this row was bound at.
            onClick?.invoke(position)
        }
    }

    /**
     * With selectedIndex 0 and index 2, item 0 is cleared and rebound, item 2 is set and rebound,
     * and selectedIndex becomes 2. A repeated index returns at once with no rebind. Both indices
     * must be valid positions in currentList.
     */
    fun updateSelectionByIndex(index: Int) {
        if (selectedIndex == index) return

        currentList[selectedIndex].isSelected = false
        notifyItemChanged(selectedIndex)

        currentList[index].isSelected = true
        notifyItemChanged(index)

        selectedIndex = index
    }
}
