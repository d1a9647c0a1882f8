/*
 * Binds BrushColor items into swatch rows. Each row tints its swatch with the parsed hex colour
 * and shows a selection mark when the item is selected. Taps are reported by adapter position to
 * onColorChange.
 */
package com.elnorel.v2.presentation.imageeditor.adapter

import android.graphics.Color
import androidx.core.view.isVisible

import com.elnorel.bugreport.R
import com.elnorel.bugreport.data.model.BrushColor
import com.elnorel.bugreport.databinding.FiItemBrushColorNewBinding
import com.elnorel.shared.base.BaseAdapter
import com.elnorel.shared.extensions.fiGone
import com.elnorel.shared.extensions.fiVisible

class ColorsAdapter(private val onColorChange: (Int) -> Unit) :
    BaseAdapter<BrushColor, FiItemBrushColorNewBinding>(FiItemBrushColorNewBinding::class.java) {

    override fun bindView(
        position: Int,
        holder: BaseAdapter<BrushColor, FiItemBrushColorNewBinding>.BaseViewHolder
    ) {
        super.bindView(position, holder)
        val brushColor = getItem(position)
        holder.binding.apply {
            ivSelected.isVisible = brushColor.isSelected
            // The match is exact, so only lowercase "#ffffff" gets the black ring and the visible
            // ivRing; "#FFFFFF" takes the else branch.
            if (brushColor.brushColorHex == "#ffffff") {
                ivSelected.setImageResource(R.drawable.fi_circle_ring_black)
                ivRing.fiVisible()
            } else {
                ivRing.fiGone()
                ivSelected.setImageResource(R.drawable.fi_circle_ring)
            }
            // Color.parseColor throws IllegalArgumentException for a hex string it cannot parse.
            imageBrushColor.setColorFilter(Color.parseColor(brushColor.brushColorHex))
            // The listener reports the position captured when this row was bound.
            root.setOnClickListener {
                onColorChange.invoke(position)
            }
        }

    }
}
