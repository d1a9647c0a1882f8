/*
 * Shows a list of image resource ids as full-width, fixed-height help cards in a RecyclerView.
 * ListAdapter diffs each submitted list with DiffCallBack, onCreateViewHolder inflates and sizes
 * each card, and onBindViewHolder passes the item's id to the holder, which sets it as the icon.
 */
package app.com.brd.ui.smartaccount.generic

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.com.brd.R
import app.com.brd.databinding.ItemSaHelpBinding
import com.veldarex.shared.extensions.layoutInflater

class HelpAdapter : ListAdapter<Int, HelpAdapter.AtmViewHolder>(DiffCallBack()) {
    /** View Holder **/
    inner class AtmViewHolder internal constructor(private val binding: ItemSaHelpBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The item is used directly as a drawable resource id for the icon view.
         */
        fun bindView(atm: Int) {
            binding.ivIcon.setImageResource(atm)
        }
    }

    /** Diff Util Callback **/
    internal open class DiffCallBack : DiffUtil.ItemCallback<Int>() {

        override fun areContentsTheSame(oldItem: Int, newItem: Int): Boolean {
            return oldItem == newItem
        }

        /**
         * Items are compared by value alone, so equal ids in one list count as the same item.
         */
        override fun areItemsTheSame(oldItem: Int, newItem: Int): Boolean {
            return oldItem == newItem
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AtmViewHolder {

        val layoutInflater = parent.context.layoutInflater
        val binding = ItemSaHelpBinding.inflate(layoutInflater)

        // The cast requires the parent to be a RecyclerView, and the width becomes 0 when no
        // layout manager is attached.
        val layoutManager = (parent as RecyclerView).layoutManager
        val width = layoutManager?.width ?: 0
        val height = parent.context.resources.getDimensionPixelSize(R.dimen._270sdp)
        binding.root.layoutParams = RecyclerView.LayoutParams(width, height)

        return AtmViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AtmViewHolder, position: Int) {
        holder.bindView(getItem(position))
    }
}
