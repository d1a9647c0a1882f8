/*
 * Shows brush color swatches, tinting each with its hex color and showing the selection mark when
 * the item's isSelected flag is set. A click only reports the row index to onColorChange; the
 * adapter never changes isSelected itself, so the caller must update the flags and rebind.
 */
package com.dev.ccm.data.adapter

import android.graphics.Color
import androidx.core.view.isVisible
import com.dev.ccm.R
import com.dev.ccm.databinding.ItemBrushColorNewComplaintBinding
import com.dev.ccm.presentation.ui.imageeditor.model.BrushColor
import com.elnorel.shared.base.BaseAdapter
import com.elnorel.shared.extensions.fiGone
import com.elnorel.shared.extensions.fiVisible

class ColorsAdapter(private val onColorChange: (Int) -> Unit) :
    BaseAdapter<BrushColor, ItemBrushColorNewComplaintBinding>(
        ItemBrushColorNewComplaintBinding::class.java
    ) {
    override fun bindView(position: Int, holder: BaseViewHolder) {
        super.bindView(position, holder)
        with(getItem(position)) {
            with(holder.binding) {
                ivSelected.isVisible = isSelected

                // Only the exact lowercase string "#ffffff" takes this branch; "#FFFFFF" gets the
                // default ring and a hidden ivRing.
                if (brushColorHex == "#ffffff") {
                    ivSelected.setImageResource(R.drawable.fi_circle_ring_black)
                    ivRing.fiVisible()
                } else {
                    ivRing.fiGone()
                    ivSelected.setImageResource(R.drawable.fi_circle_ring)

                }
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so a bad hex value fails the bind.
                imageBrushColor.setColorFilter(Color.parseColor(brushColorHex))
                // The listener keeps the position from bind time.
                root.setOnClickListener {
                    onColorChange(position)
                }
            }
        }
    }
}
