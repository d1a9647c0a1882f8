/*
 * Holds a list of untyped values for a RecyclerView, one ItemRelatedItemsLsBinding row per
 * element, supplied through ListAdapter.submitList. Rows are inflated in onCreateViewHolder and
 * given their element in onBindViewHolder.
 */
package app.com.brd.ui.localsearch.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.databinding.ItemRelatedItemsLsBinding

class RelatedItemsAdapter(
    private val action: (value: Any) -> Unit,
) : ListAdapter<Any, RelatedItemsAdapter.ViewHolder>(DiffCallBack()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemRelatedItemsLsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(getItem(position))
    }

    /**
     * Items are typed Any, so there is no shared identity to compare. Both checks answer false,
     * and DiffUtil treats every row of a new list as inserted and every old row as removed.
     */
    class DiffCallBack : DiffUtil.ItemCallback<Any>() {

        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return false
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return false
        }
    }

    inner class ViewHolder(
        val binding: ItemRelatedItemsLsBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(item: Any) {
        }
    }
}
