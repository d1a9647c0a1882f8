/*
 * Shows day entries, each with a name and a number, in a RecyclerView that appears endless.
 * getItemCount always reports 32767 rows, and onBindViewHolder maps each row onto currentList by
 * modulo, so the submitted list repeats. Each bound holder shows either the selected layout or the
 * unselected layout. Taps are reported through itemClick with the raw row position.
 */
package com.veldarex.shared.components.datepicker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.veldarex.shared.databinding.RDpDayBinding
import com.veldarex.shared.extensions.setSingleClickListener

class DPDaysNameAdapter(
    private val itemClick: (position: Int) -> Unit
) : ListAdapter<DayName, DPDaysNameAdapter.DPDayNameViewHolder>(DiffCallBack()) {

    inner class DPDayNameViewHolder(
        val binding: RDpDayBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Only one of the two layouts is visible at a time, and only the visible one gets its
         * texts set.
         */
        fun bind(item: DayName) {
            // Update UI based on item
            if (item.isSelected) {
                binding.selectedDateView.visibility = View.VISIBLE
                binding.unselectedDateView.visibility = View.GONE
                binding.dayNameSelected.text = item.dayName
                binding.dayNumberSelected.text = item.dayNumber
            } else {
                binding.selectedDateView.visibility = View.GONE
                binding.unselectedDateView.visibility = View.VISIBLE
                binding.dayName.text = item.dayName
                binding.dayNumber.text = item.dayNumber
            }

            binding.root.setSingleClickListener {
                // This passes the row position before wrapping, not the list index: with 7 days,
                // tapping row 10 sends 10, so the caller must reduce it modulo the list size (10 %
                // 7 = 3).
                itemClick(adapterPosition)
            }
        }
    }

    // Large fixed count so the list scrolls endlessly; positions wrap in onBindViewHolder
    override fun getItemCount(): Int   = 32767

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DPDayNameViewHolder {
        // The parent is passed so the row gets its layout params, but it is not attached because
        // RecyclerView attaches rows itself.
        val binding = RDpDayBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DPDayNameViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DPDayNameViewHolder, position: Int) {
        // With an empty list nothing is bound, so the recycled holder keeps whatever it showed
        // before; the check also keeps the modulo from dividing by zero.
        if (currentList.isNotEmpty()) {
            // Example: with 7 days, position 15 gives index 1.
            val index = position % currentList.size
            val item = currentList[index]
            holder.bind(item)
        }
    }

    class DiffCallBack : DiffUtil.ItemCallback<DayName>() {
        /**
         * Identity is the id field; contents are compared with DayName's equals.
         */
        override fun areItemsTheSame(oldItem: DayName, newItem: DayName): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: DayName, newItem: DayName): Boolean {
            return oldItem == newItem
        }
    }
}
