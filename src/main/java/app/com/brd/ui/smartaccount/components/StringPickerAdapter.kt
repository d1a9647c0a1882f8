/*
 * Shows a list of strings in a RecyclerView and gives the first row, the last row and every row
 * between them their own layout. getItemViewType turns each position into a PickViewType code.
 * onCreateViewHolder inflates the binding that matches that code. onBindViewHolder then writes the
 * string at that position into the holder's tvName. Because all three holders bind the same way,
 * only the inflated layout differs from row to row.
 */
package app.com.brd.ui.smartaccount.components

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.databinding.ItemStringPickerBinding
import app.com.brd.databinding.ItemStringPickerBottomBinding
import app.com.brd.databinding.ItemStringPickerTopBinding

class StringPickerAdapter : ListAdapter<String, StringPickerAdapter.BaseViewHolder>(DiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The codes come from getItemViewType, and any code other than top or bottom falls through
        // to the center layout.
        return when (viewType) {
            PickViewType.TopView.type -> {
                TopViewHolder(
                    ItemStringPickerTopBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            PickViewType.BottomView.type -> {
                BottomViewHolder(
                    ItemStringPickerBottomBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> {
                CenterViewHolder(
                    ItemStringPickerBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The branches are checked in order, so a one-item list is treated as top, not bottom. A
        // two-item list gives top then bottom, with no center row.
        return when (position) {
            0 -> PickViewType.TopView.type
            itemCount - 1 -> PickViewType.BottomView.type
            else -> PickViewType.CenterView.type
        }
    }

    /**
     * Items are matched by string equality alone, so two equal strings in a list cannot be told
     * apart by identity.
     */
    class DiffCallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * Gives all three row types a shared bind(String), so onBindViewHolder does not need to know
     * which layout it holds.
     */
    abstract inner class BaseViewHolder(val root: View) :
        RecyclerView.ViewHolder(root) {
        abstract fun bind(text: String)
    }

    inner class TopViewHolder(val binding: ItemStringPickerTopBinding) :
        BaseViewHolder(binding.root) {
        override fun bind(text: String) {
            binding.tvName.text = text
        }
    }

    inner class BottomViewHolder(val binding: ItemStringPickerBottomBinding) :
        BaseViewHolder(binding.root) {
        override fun bind(text: String) {
            binding.tvName.text = text
        }
    }

    inner class CenterViewHolder(val binding: ItemStringPickerBinding) :
        BaseViewHolder(binding.root) {
        override fun bind(text: String) {
            binding.tvName.text = text
        }
    }

    /**
     * These codes must stay distinct, because getItemViewType returns them and onCreateViewHolder
     * branches on them.
     */
    sealed class PickViewType(val type: Int) {
        object TopView : PickViewType(0)
        object BottomView : PickViewType(1)
        object CenterView : PickViewType(2)
    }
}
