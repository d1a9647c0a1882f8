/*
 * Lists months in a looping RecyclerView: a fixed 32767 rows are reported, and each row binds the
 * currentList item at position modulo list size. A selected month shows the cvBackground view and
 * uses the woodsmoke text color. Other months hide that view and use bombay. Taps go to itemClick
 * with the raw row position.
 */
package com.veldarex.shared.components.datepicker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.veldarex.shared.R
import com.veldarex.shared.databinding.RDpMonthBinding
import com.veldarex.shared.extensions.setSingleClickListener

class DPMonthsAdapter(
    private val itemClick: (position: Int) -> Unit

) : ListAdapter<Month, DPMonthsAdapter.DPMonthViewHolder>(DiffCallBack()) {

    inner class DPMonthViewHolder(
        private val binding: RDpMonthBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Month) {
            // Update UI based on item
            binding.monthName.text = item.name
            // The if expression both toggles the background and yields the color, so the
            // background visibility and the text color always change together.
            val textColor = if (item.isSelected) {
                binding.cvBackground.visibility = View.VISIBLE
                ContextCompat.getColor(binding.monthName.context, R.color.woodsmoke)
            } else {
                binding.cvBackground.visibility = View.GONE
                ContextCompat.getColor(binding.monthName.context, R.color.bombay)
            }
            binding.monthName.setTextColor(textColor)
            binding.root.setSingleClickListener {
                // The row position is passed before wrapping, not as a list index: with 12 months,
                // row 25 is passed as 25 and maps to index 1.
                itemClick(adapterPosition)
            }
        }
    }


    // Large fixed count so the list scrolls endlessly; positions wrap in onBindViewHolder
    override fun getItemCount(): Int  = 32767


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DPMonthViewHolder {
        val binding = RDpMonthBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DPMonthViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DPMonthViewHolder, position: Int) {
        // This guard keeps the modulo from dividing by zero before any list has been submitted,
        // and leaves the holder unbound.
        if (currentList.isNotEmpty()) {
            // Example: with 12 months, rows 0, 12 and 24 all show the first month.
            val index = position % currentList.size
            val item = currentList[index]
            holder.bind(item)
        }
    }


    class DiffCallBack : DiffUtil.ItemCallback<Month>() {
        override fun areItemsTheSame(oldItem: Month, newItem: Month): Boolean {
            // Items count as the same entry when their id fields match.
            return oldItem.id == newItem.id
        }

        /**
         * Only isSelected is compared, so an item with the same id is rebound only when its
         * selection flag changes; a changed name alone counts as unchanged contents.
         */
        override fun areContentsTheSame(oldItem: Month, newItem: Month): Boolean {
            return oldItem.isSelected == newItem.isSelected
        }
    }
}
