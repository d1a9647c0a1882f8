/*
 * Binds each Option to a checkbox row and passes row taps to onToggleClick by position. It never
 * changes the item itself, so the checkbox updates only when the row is bound again.
 */
package com.elnorel.v2.presentation.ratingengine.adapter

import com.elnorel.bugreport.databinding.FiCompSurveyOptionItemBinding
import com.elnorel.shared.base.BaseAdapter
import com.elnorel.shared.extensions.fiOnClick
import com.elnorel.v2.presentation.ratingengine.model.Option
import androidx.recyclerview.widget.RecyclerView

internal class OptionAdapter(
    private val onToggleClick: (Int) -> Unit,
) : BaseAdapter<Option, FiCompSurveyOptionItemBinding>(FiCompSurveyOptionItemBinding::class.java) {

    override fun bindViewOnAssetBased(
        position: Int,
        item: Option,
        holder: BaseViewHolder,
    ) {
        super.bindViewOnAssetBased(position, item, holder)
        with(holder.binding) {
            cbOption.text = item.issue
            cbOption.isChecked = item.isSelected

            root.fiOnClick {
                // The position is read when the row is clicked rather than taken at bind time, so
                // a row that has moved reports its current index.
                val clickedPosition = holder.bindingAdapterPosition
                if (clickedPosition != RecyclerView.NO_POSITION) onToggleClick(clickedPosition)
            }
        }
    }
}
