/*
 * Binds size buttons as icons and reports row taps to one listener by position. The selected
 * button gets a black tint and a bordered circle background, and the others get a grey tint and no
 * background.
 */
package com.dev.ccm.data.adapter

import com.dev.ccm.R
import com.dev.ccm.databinding.ItemEditorTextComplaintBinding
import com.dev.ccm.presentation.ui.imageeditor.model.FusionSizeButton
import com.elnorel.shared.base.BaseAdapter
import com.elnorel.shared.base.BaseListAdapter
import com.elnorel.shared.extensions.fiSetTint

class SizeButtonAdapter : BaseAdapter<FusionSizeButton, ItemEditorTextComplaintBinding>(ItemEditorTextComplaintBinding::class.java, BaseListAdapter.DiffCallback()) {
    private var onClick: ((position: Int) -> Unit)? = null

    fun setOnClickListener(listener: (position: Int) -> Unit) {
        this.onClick = listener
    }

    override fun bindView(position: Int, holder: BaseViewHolder) {
        super.bindView(position, holder)
        val item = getItem(position)
        val binding = holder.binding
        binding.ivIcon.fiSetTint(if (item.isSelected) R.color.fi_black else R.color.Grey_080)
        binding.ivIcon.setImageResource(item.icon)
        // Resource 0 removes the background, so a deselected row doesn't keep the circle from a
        // reused view.
        binding.ivIcon.setBackgroundResource(if (item.isSelected) R.drawable.fi_circle_white_grey_border else 0)

        binding.root.setOnClickListener {
            onClick?.invoke(position)
        }
    }
}
