/*
 * Shows GenSelectButtonModel items as a list of select buttons, each labelled from a string
 * resource and running its model's action when tapped. ListAdapter diffs every submitted list with
 * DiffCallback, holders are created with one inflated binding each, and binding only sets the
 * label text.
 */
package app.com.brd.data.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.data.models.other.GenSelectButtonModel
import com.veldarex.shared.databinding.ComponentSelectButtonBinding
import com.veldarex.shared.extensions.setSingleClickListener

class GenSelectButtonAdapter : ListAdapter<GenSelectButtonModel, GenSelectButtonAdapter.ViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // RecyclerView adds the item view itself, so the inflated root is not attached to parent
        // here.
        val binding = ComponentSelectButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(val binding: ComponentSelectButtonBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Attached once when the holder is created; the model is read by adapterPosition at
            // click time, so after recycling the click follows the row now displayed.
            binding.selection.setSingleClickListener {
                val position = adapterPosition
                // A holder already removed or awaiting layout reports NO_POSITION, and the tap is
                // then ignored instead of reading an invalid index.
                if (position != RecyclerView.NO_POSITION) getItem(position).action()
            }
        }

        fun bind(model: GenSelectButtonModel) {
            // The label is resolved with the item view's own context, so it follows that view's
            // resources and configuration.
            binding.selectionText.text = binding.root.context.getString(model.stringRes)
        }
    }

    private object DiffCallback : DiffUtil.ItemCallback<GenSelectButtonModel>() {
        /**
         * Matching by code while comparing contents by equality lets DiffUtil rebind a row whose
         * model changed without treating it as a new item.
         */
        override fun areItemsTheSame(oldItem: GenSelectButtonModel, newItem: GenSelectButtonModel): Boolean = oldItem.code == newItem.code

        override fun areContentsTheSame(oldItem: GenSelectButtonModel, newItem: GenSelectButtonModel): Boolean = oldItem == newItem

    }
}
