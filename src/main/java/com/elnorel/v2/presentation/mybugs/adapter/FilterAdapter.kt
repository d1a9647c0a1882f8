/*
 * Shows one row per filter category. With nothing selected, the row displays the category title;
 * otherwise it shows a nested list of chosen values held by the row's own RemovableFilterAdapter.
 * Removing a value reports the category's filterOption and the removed pair through onRemoveClick.
 * Adding goes through onAddClick with the whole FilterItem.
 */
package com.elnorel.v2.presentation.mybugs.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elnorel.bugreport.databinding.FiItemFilterBinding
import com.elnorel.shared.base.BaseAdapter
import com.elnorel.shared.extensions.fiIncreaseHitArea
import com.elnorel.shared.extensions.fiOnClick
import com.elnorel.shared.extensions.fiVisibility
import com.elnorel.v2.presentation.mybugs.FilterOption
import com.elnorel.v2.presentation.mybugs.model.FilterItem

class FilterAdapter(
    val onAddClick: (FilterItem) -> Unit,
    val onRemoveClick: (filterOption: FilterOption, item: Pair<String, String>) -> Unit
) : ListAdapter<FilterItem, FilterAdapter.FilterViewHolder>(BaseAdapter.DiffCallBack()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = FiItemFilterBinding.inflate(inflater, parent, false)
        return FilterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, holder)
    }

    inner class FilterViewHolder(
        val binding: FiItemFilterBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * This is created once per holder and reused across binds, so recycling changes only its
         * list and callback.
         */
        private val selectedFilterAdapter = RemovableFilterAdapter()

        init {
            binding.run {
                ivAddMore.fiIncreaseHitArea()
                rvSelectedFilters.adapter = selectedFilterAdapter
                // Turns off animations on the nested value list when its contents are resubmitted.
                rvSelectedFilters.itemAnimator = null
            }
        }

        fun bind(item: FilterItem, holder: FilterViewHolder) {
            holder.binding.run {
                selectedFilterAdapter.submitList(item.selectedItems)
                // Replaced on every bind so that a removal reports the filterOption of the item
                // currently bound, not one bound before the holder was recycled.
                selectedFilterAdapter.onRemoveClick = { selectedFilterItem ->
                    onRemoveClick(item.filterOption, selectedFilterItem)
                }
                ivIcon.setImageResource(item.iconId)
                ivIcon.fiIncreaseHitArea()
                tvTitle.setText(item.nameId)
                val isEmpty = item.selectedItems.isEmpty()
                // The title and the value list are mutually exclusive: an empty selection shows
                // the title, and any selection shows the values.
                tvTitle.fiVisibility(isEmpty)
                rvSelectedFilters.fiVisibility(!isEmpty)
                val f: () -> Unit = {
                    if (isEmpty) {
                        root.fiOnClick {
                            onAddClick(item)
                        }
                        ivAddMore.fiOnClick {
                            onAddClick(item)
                        }
                    } else {
                        // Clears a whole-row listener left from an earlier bind of an empty item,
                        // so that with selections only ivAddMore starts the add flow.
                        root.setOnClickListener(null)
                        ivAddMore.fiOnClick {
                            onAddClick(item)
                        }
                    }
                }
                f()
            }
        }
    }
}
