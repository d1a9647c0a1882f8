/*
 * Shows LocalSearchCategory items as RecyclerView rows, each inflated from
 * ItemRecentCategoryLsBinding and filled with the item's icon and title. A tap on a row hands that
 * item to the action lambda passed to the constructor. Lists arrive through ListAdapter.submitList
 * and are compared with DiffCallBack.
 */
package app.com.brd.ui.localsearch.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.databinding.ItemRecentCategoryLsBinding
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.localsearch.searchmodels.widgets.LocalSearchCategory

class RelatedCategoryAdapter(
    private val action: (category: LocalSearchCategory) -> Unit,
) : ListAdapter<LocalSearchCategory, RelatedCategoryAdapter.ViewHolder>(DiffCallBack()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemRecentCategoryLsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(getItem(position))
    }

    /**
     * Both checks answer false, so DiffUtil pairs no old item with a new one, and each submitted
     * list removes and reinserts every row instead of updating rows in place.
     */
    class DiffCallBack : DiffUtil.ItemCallback<LocalSearchCategory>() {

        override fun areItemsTheSame(
            oldItem: LocalSearchCategory, newItem: LocalSearchCategory,
        ): Boolean {
            return false
        }

        override fun areContentsTheSame(
            oldItem: LocalSearchCategory, newItem: LocalSearchCategory,
        ): Boolean {
            return false
        }
    }

    /**
     * Inner so the holder can reach the adapter's action lambda.
     */
    inner class ViewHolder(
        val binding: ItemRecentCategoryLsBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(item: LocalSearchCategory) {
            binding.apply {
                itemImage.setImageResource(item.icon)
                label.text = item.title
                // Set again on each bind, capturing the item currently shown, since holders are
                // recycled across positions.
                root.setSingleClickListener { action.invoke(item) }
            }
        }

    }
}
