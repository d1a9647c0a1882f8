/*
 * Binds editor tool rows, each showing an icon and a label coloured blue when selected and black
 * otherwise. Clicks report the row position to a listener set afterwards through
 * setOnClickListener.
 */
package com.elnorel.v2complaint.presentation.imageeditor.adapter

import com.elnorel.complaint.R
import com.elnorel.complaint.databinding.FiItemEditorToolComplaintBinding
import com.elnorel.shared.base.BaseAdapter
import com.elnorel.shared.extensions.fiSetColor
import com.elnorel.shared.extensions.fiSetTint
import com.elnorel.v2complaint.presentation.imageeditor.model.EditorTool

class EditorToolsAdapter :
    BaseAdapter<EditorTool, FiItemEditorToolComplaintBinding>(FiItemEditorToolComplaintBinding::class.java) {

    /**
     * Stays null until setOnClickListener is called, and taps before then do nothing.
     */
    private var onClick : ((position: Int) -> Unit)? =null

    fun setOnClickListener(onClick: (position: Int) -> Unit) {
        this.onClick = onClick
    }

    override fun bindView(position: Int, holder: BaseViewHolder) {
        val item = getItem(position)
        val binding = holder.binding

        binding.ivIcon.setImageResource(item.icon)
        binding.tvName.text = item.text

        // Both branches set the label and icon colour, so a recycled row never keeps the previous
        // item's selected styling.
        if (item.isSelected)
        {
            binding.tvName.fiSetColor(R.color.Blue_100)
            binding.ivIcon.fiSetTint(R.color.Blue_100)
        }
        else
        {
            binding.tvName.fiSetColor(R.color.fi_black)
            binding.ivIcon.fiSetTint(R.color.fi_black)
        }


        binding.root.setOnClickListener {
            onClick?.invoke(position)
        }
    }

}
