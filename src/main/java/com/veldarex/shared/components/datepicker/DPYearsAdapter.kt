/*
 * Lists years in a looping RecyclerView: it reports 32767 rows and binds each one from currentList
 * by position modulo list size, so the year list repeats. The holder, named DPMonthViewHolder
 * here, shows or hides cvBackground from isSelected and picks the woodsmoke or bombay text color
 * to match. Taps are reported through itemClick with the raw row position.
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
import com.veldarex.shared.databinding.RDpYearBinding
import com.veldarex.shared.extensions.setSingleClickListener

class DPYearsAdapter(
    private val itemClick: (position: Int) -> Unit

) : ListAdapter<Year, DPYearsAdapter.DPMonthViewHolder>(DiffCallBack()) {

    inner class DPMonthViewHolder(
        val binding: RDpYearBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Year) {
            // Update UI based on item
            binding.yearName.text = item.name
            // Background visibility is set inside each branch so it always matches the chosen
            // color.
            val textColor = if (item.isSelected) {
                binding.cvBackground.visibility = View.VISIBLE
               ContextCompat.getColor(binding.yearName.context, R.color.woodsmoke)
            } else {
                binding.cvBackground.visibility = View.GONE
               ContextCompat.getColor(binding.yearName.context, R.color.bombay)
            }
            binding.yearName.setTextColor(textColor)
            binding.root.setSingleClickListener {
                // The callback gets the row position before wrapping; for example, with 50 years,
                // row 120 is passed as 120, which maps to index 20.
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
        // The row is inflated with the parent for layout params but not attached, since
        // RecyclerView attaches it.
        val binding = RDpYearBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DPMonthViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DPMonthViewHolder, position: Int) {
        // An empty list binds nothing, which also keeps the modulo from dividing by zero.
        if (currentList.isNotEmpty()) {
            // Positions beyond the list size repeat it; with size 50, rows 0, 50 and 100 show the
            // same year.
            val index = position % currentList.size
            val item = currentList[index]
            holder.bind(item)
        }
    }


    class DiffCallBack : DiffUtil.ItemCallback<Year>() {
        override fun areItemsTheSame(oldItem: Year, newItem: Year): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Year, newItem: Year): Boolean {
            // Contents are compared with Year's equals, while identity uses the id field above.
            return oldItem == newItem
        }
    }
}
