/*
 * Binds FusionSizeButton items as icon buttons, with list updates diffed by
 * BaseListAdapter.DiffCallback. A selected item shows a black icon on a white circle with a grey
 * border. Other items show a Grey_080 icon with no background. Taps go by position to the listener
 * set through setOnClickListener, or are ignored if none is set.
 */
package com.elnorel.v2.presentation.imageeditor.adapter

import com.elnorel.bugreport.R
import com.elnorel.bugreport.databinding.FiItemEditorTextBinding
import com.elnorel.shared.base.BaseAdapter
import com.elnorel.shared.base.BaseListAdapter
import com.elnorel.shared.extensions.fiSetTint
import com.elnorel.v2.presentation.imageeditor.model.FusionSizeButton

class SizeButtonAdapter :
    BaseAdapter<FusionSizeButton, FiItemEditorTextBinding>(
        FiItemEditorTextBinding::class.java,
        BaseListAdapter.DiffCallback<FusionSizeButton>()
    ) {
    private var onClick: ((Int) -> Unit)? = null

    fun setOnClickListener(listener: (Int) -> Unit) {
        onClick = listener
    }

    override fun bindView(position: Int, holder: BaseViewHolder) {
        super.bindView(position, holder)
        val toggleButton = getItem(position)
        holder.binding.apply {
            val tint = if (toggleButton.isSelected) R.color.fi_black else R.color.Grey_080
            ivIcon.fiSetTint(tint)
            ivIcon.setImageResource(toggleButton.icon)
            // Resource id 0 removes the background, so a recycled row that was selected earlier
            // does not keep its circle.
            val circleBackground = if (toggleButton.isSelected) R.drawable.fi_circle_white_grey_border else 0
            ivIcon.setBackgroundResource(circleBackground)
            root.setOnClickListener {
                onClick?.invoke(position)
            }
        }
    }
}
