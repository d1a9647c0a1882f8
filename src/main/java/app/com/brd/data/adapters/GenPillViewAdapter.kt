/*
 * Displays GenPillModel items in a RecyclerView as pills with a title and description. ListAdapter
 * diffs each submitted list with DiffCallback, onCreateViewHolder inflates one binding per holder,
 * onBindViewHolder fills the two texts, and a tap runs the action of the model at the holder's
 * current position.
 */
package app.com.brd.data.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.App
import app.com.brd.data.models.other.GenPillModel
import app.com.brd.databinding.ItemGenPillViewBinding
import com.veldarex.shared.extensions.setSingleClickListener

class GenPillViewAdapter : ListAdapter<GenPillModel, GenPillViewAdapter.ViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing false for attachToParent leaves adding the view to RecyclerView, which attaches
        // item views itself.
        val binding = ItemGenPillViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(val binding: ItemGenPillViewBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is set once per holder and reads the item by adapter position at click
            // time, so a recycled holder runs the action of the row it now shows.
            binding.selection.setSingleClickListener {
                val position = adapterPosition
                // adapterPosition is NO_POSITION once the row has been removed or is awaiting
                // layout, so a late tap does nothing.
                if (position != RecyclerView.NO_POSITION) getItem(position).action()
            }
        }

        fun bind(model: GenPillModel) {
            binding.titleText.text = App.context.getString(model.stringTitleRes)
            binding.descriptionText.text = App.context.getString(model.stringDescriptionRes)
        }
    }

    private object DiffCallback : DiffUtil.ItemCallback<GenPillModel>() {
        /**
         * Rows with equal code count as the same item, so a model that changes but keeps its code
         * is rebound in place rather than removed and re-added.
         */
        override fun areItemsTheSame(oldItem: GenPillModel, newItem: GenPillModel): Boolean = oldItem.code == newItem.code

        override fun areContentsTheSame(oldItem: GenPillModel, newItem: GenPillModel): Boolean = oldItem == newItem

    }
}
