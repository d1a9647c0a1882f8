/*
 * Shows one row per filter category, and each row holds its own nested list of selected values.
 * When nothing is selected, the row shows its title and a tap anywhere on it asks to add values.
 * Otherwise the row shows the selected values, and only the add-more icon asks to add. Removing a
 * value reports the category's filterOption together with the removed pair.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elnorel.complaint.databinding.FiItemFilterBinding
import com.elnorel.shared.base.BaseAdapter
import com.elnorel.shared.extensions.fiIncreaseHitArea
import com.elnorel.shared.extensions.fiOnClick
import com.elnorel.shared.extensions.fiVisibility
import com.elnorel.v2complaint.presentation.mycomplaints.FilterOption
import com.elnorel.v2complaint.presentation.mycomplaints.model.FilterItem

internal class FilterAdapter(
    private val onAddClick: (FilterItem) -> Unit,
    private val onRemoveClick: (FilterOption, Pair<String, String>) -> Unit
) : ListAdapter<FilterItem, FilterAdapter.FilterViewHolder>(BaseAdapter.DiffCallBack()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val binding = FiItemFilterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FilterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, holder)
    }

    inner class FilterViewHolder(val binding: FiItemFilterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Each holder creates this nested adapter once and keeps it, so later binds only replace
         * its list and its callback.
         */
        private val selectedFilterAdapter = RemovableFilterAdapter()

        init {
            binding.ivAddMore.fiIncreaseHitArea()
            binding.rvSelectedFilters.apply {
                adapter = selectedFilterAdapter
                // With no item animator, the nested list shows its new contents at once when a
                // value is added or removed.
                itemAnimator = null
            }
        }

        /**
         * onBindViewHolder passes the holder itself, so holder.binding is this holder's binding.
         */
        fun bind(item: FilterItem, holder: FilterViewHolder) {
            val binding = holder.binding

            with(binding) {

                selectedFilterAdapter.apply {
                    submitList(item.selectedItems)
                    // The callback is replaced on every bind. This way a reused holder reports the
                    // filterOption of the item it shows now, not of the first item it was bound
                    // to.
                    onRemoveClick = { selectedItem ->
                        this@FilterAdapter.onRemoveClick(item.filterOption, selectedItem)
                    }
                }

                ivIcon.setImageResource(item.iconId)
                ivIcon.fiIncreaseHitArea()
                tvTitle.setText(item.nameId)

                // For example, an item with no selectedItems gets the title and a row-wide click.
                // An item with two selected pairs gets the nested list and a click on ivAddMore
                // only.
                val isEmptyList = item.selectedItems.isEmpty()

                // The title and the nested list are given opposite flags, so the row switches
                // between the two.
                tvTitle.fiVisibility(isEmptyList)
                rvSelectedFilters.fiVisibility(isEmptyList.not())

                val clickAction = {
                    this@FilterAdapter.onAddClick(item)
                }

                if (isEmptyList) {
                    root.fiOnClick(clickAction)
                } else {
                    // The row's click is removed because a reused holder may still have it from an
                    // earlier empty-list bind. Without this, a tap on the row would still ask to
                    // add values.
                    root.setOnClickListener(null)
                    ivAddMore.fiOnClick(clickAction)
                }
            }
        }
    }
}
