/*
 * Binds a row of brush colour swatches, tinting each one with its hex colour and marking the
 * selected one with a ring. The swatch's position, not its colour value, goes to onColorChange, so
 * the caller looks up the colour and updates the selection.
 */
package com.elnorel.v2complaint.presentation.imageeditor.adapter

import android.graphics.Color
import android.view.View
import com.elnorel.complaint.R
import com.elnorel.complaint.data.model.BrushColor
import com.elnorel.complaint.databinding.FiItemBrushColorNewComplaintBinding
import com.elnorel.shared.base.BaseAdapter
import com.elnorel.shared.extensions.fiGone
import com.elnorel.shared.extensions.fiVisible

class ColorsAdapter(
    private val onColorChange: (Int) -> Unit,
) :
    BaseAdapter<BrushColor, FiItemBrushColorNewComplaintBinding>(FiItemBrushColorNewComplaintBinding::class.java) {

    override fun bindView(position: Int, holder: BaseViewHolder) {
        super.bindView(position, holder)

        val item = getItem(position)
        val binding = holder.binding


        binding.ivSelected.visibility = if (item.isSelected) View.VISIBLE else View.GONE

        // White needs a dark selection ring and an outline ring to stay visible
        if (item.brushColorHex == "#ffffff")
        {
            binding.ivSelected.setImageResource(R.drawable.fi_circle_ring_black)
            binding.ivRing.fiVisible()
        } else {
            binding.ivRing.fiGone()
            binding.ivSelected.setImageResource(R.drawable.fi_circle_ring)
        }
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so every
        // brushColorHex must be a valid colour string.
        binding.imageBrushColor.setColorFilter(Color.parseColor(item.brushColorHex))

        binding.root.setOnClickListener {
            // Sends the position captured at this bind.
            onColorChange.invoke(position)
        }
    }
}
