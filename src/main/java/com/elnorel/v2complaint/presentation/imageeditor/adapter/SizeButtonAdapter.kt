/*
 * Binds the size option buttons, showing the selected one in black inside a white, grey-bordered
 * circle and the rest in grey with no background. The constructor passes
 * BaseListAdapter.DiffCallback to the base adapter, and clicks report the position to a listener
 * set later.
 */
package com.elnorel.v2complaint.presentation.imageeditor.adapter

import com.elnorel.complaint.R
import com.elnorel.complaint.databinding.FiItemEditorTextComplaintBinding
import com.elnorel.shared.base.BaseAdapter
import com.elnorel.shared.base.BaseListAdapter
import com.elnorel.shared.extensions.fiSetTint
import com.elnorel.v2complaint.presentation.imageeditor.model.FusionSizeButton

class SizeButtonAdapter :
    BaseAdapter<FusionSizeButton, FiItemEditorTextComplaintBinding>(
        FiItemEditorTextComplaintBinding::class.java,
        BaseListAdapter.DiffCallback()
    ) {

    /**
     * Stays null until setOnClickListener is called, and taps before then do nothing.
     */
    private var onClick:((positon: Int) -> Unit)? =null

    fun setOnClickListener(onClick: (positon: Int) -> Unit)
    {
        this.onClick =onClick
    }

    override fun bindView(position: Int, holder: BaseAdapter<FusionSizeButton, FiItemEditorTextComplaintBinding>.BaseViewHolder) {
        super.bindView(position, holder)
        val item = getItem(position)
        val binding =holder.binding

        val colorResp=if (item.isSelected) R.color.fi_black else R.color.Grey_080
        binding.ivIcon.fiSetTint(colorResp)

        binding.ivIcon.setImageResource(item.icon)
        // A resource id of 0 clears the background, so unselected buttons lose the circle that an
        // earlier selected bind left on a recycled view.
        binding.ivIcon.setBackgroundResource(if (item.isSelected) R.drawable.fi_circle_white_grey_border else 0 )

        binding.root.setOnClickListener {
            onClick?.invoke(position)
        }

    }

}
