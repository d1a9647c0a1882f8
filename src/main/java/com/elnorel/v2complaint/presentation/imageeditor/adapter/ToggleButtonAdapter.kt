/*
 * Binds the toggle buttons, showing the selected ones with a black icon inside a bordered white
 * circle and the rest in grey with no background. A nested DiffCallback is passed to the base
 * adapter so it can compare lists, and clicks report the position to a listener set later through
 * setOnClickListener.
 */
package com.elnorel.v2complaint.presentation.imageeditor.adapter

import androidx.recyclerview.widget.DiffUtil
import com.elnorel.complaint.R
import com.elnorel.complaint.databinding.FiItemEditorToggleButtonComplaintBinding
import com.elnorel.shared.base.BaseAdapter
import com.elnorel.shared.extensions.fiSetTint
import com.elnorel.v2complaint.presentation.imageeditor.model.FusionToggleButton

class ToggleButtonAdapter :
    BaseAdapter<FusionToggleButton, FiItemEditorToggleButtonComplaintBinding>(
        FiItemEditorToggleButtonComplaintBinding::class.java,
        DiffCallback()
    ) {

    private var onClick: ((position: Int) -> Unit)? = null

    fun setOnClickListener(onClick: (position: Int) -> Unit) {
        this.onClick = onClick
    }

    override fun bindView(
        position: Int,
        holder: BaseAdapter<FusionToggleButton, FiItemEditorToggleButtonComplaintBinding>.BaseViewHolder
    ) {
        super.bindView(position, holder)
        val item = getItem(position)
        val binding = holder.binding

        binding.ivIcon.setImageResource(item.icon)
        binding.ivIcon.fiSetTint(if (item.isSelected) R.color.fi_black else R.color.Grey_080)
        // A resource id of 0 removes the circle, so recycled views do not keep the selected look.
        binding.ivIcon.setBackgroundResource(if (item.isSelected) R.drawable.fi_circle_white_grey_border else 0 )

        // Sends the position captured at this bind.
        binding.root.setOnClickListener { onClick?.invoke(position) }

    }

    /**
     * DiffUtil calls areContentsTheSame only after areItemsTheSame has returned true, so the
     * isSelected check runs only on pairs that are already equal by ==.
     */
    class DiffCallback : DiffUtil.ItemCallback<FusionToggleButton>() {
        override fun areItemsTheSame(
            oldItem: FusionToggleButton, newItem: FusionToggleButton
        ): Boolean {
            // Identity rests on the type's own equals. This is reference identity unless
            // FusionToggleButton overrides it.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: FusionToggleButton, newItem: FusionToggleButton
        ): Boolean {
            // Only the selection flag counts as changed content here.
            return oldItem.isSelected == newItem.isSelected
        }
    }

}
