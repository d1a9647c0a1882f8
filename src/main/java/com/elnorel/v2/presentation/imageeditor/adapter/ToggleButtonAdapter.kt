/*
 * Binds FusionToggleButton items as icon buttons. A selected item shows a black icon on a white,
 * grey-bordered circle. Other items show a Grey_080 icon with no background. Taps are forwarded by
 * position to the listener set through setOnClickListener. List updates are diffed by the nested
 * DiffCallback.
 */
package com.elnorel.v2.presentation.imageeditor.adapter

import androidx.recyclerview.widget.DiffUtil

import com.elnorel.bugreport.R
import com.elnorel.bugreport.databinding.FiItemEditorToggleButtonBinding
import com.elnorel.shared.base.BaseAdapter
import com.elnorel.shared.extensions.fiSetTint
import com.elnorel.v2.presentation.imageeditor.model.FusionToggleButton

class ToggleButtonAdapter :
    BaseAdapter<FusionToggleButton, FiItemEditorToggleButtonBinding>(
        FiItemEditorToggleButtonBinding::class.java,
        DiffCallback()
    ) {
    private var onClick: ((Int) -> Unit)? = null

    fun setOnClickListener(listener: (Int) -> Unit) {
        onClick = listener
    }

    override fun bindView(position: Int, holder: BaseViewHolder) {
        super.bindView(position, holder)
        val toggleButton = getItem(position)
        holder.binding.apply {
            ivIcon.setImageResource(toggleButton.icon)
            val tint = if (toggleButton.isSelected) R.color.fi_black else R.color.Grey_080
            ivIcon.fiSetTint(tint)
            // Resource id 0 clears any circle left on a recycled row from an earlier selected
            // item.
            val circleBackground = if (toggleButton.isSelected) R.drawable.fi_circle_white_grey_border else 0
            ivIcon.setBackgroundResource(circleBackground)
            root.setOnClickListener {
                onClick?.invoke(position)
            }
        }
    }

    /**
     * Two items count as the same only when they are equal under ==. DiffUtil calls
     * areContentsTheSame only for pairs that pass that check.
     */
    class DiffCallback : DiffUtil.ItemCallback<FusionToggleButton>() {
        override fun areItemsTheSame(
            oldItem: FusionToggleButton,
            newItem: FusionToggleButton
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: FusionToggleButton,
            newItem: FusionToggleButton
        ): Boolean {
            // Only isSelected is compared here, so a change to any other field, such as icon,
            // between items judged the same does not trigger a rebind.
            return oldItem.isSelected == newItem.isSelected
        }
    }
}
