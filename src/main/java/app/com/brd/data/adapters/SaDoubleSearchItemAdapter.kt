/*
 * Shows a list of string pairs in a RecyclerView, putting each pair's first value in a row's title
 * and its second in the subtitle, and hands a tapped pair to the callback given at construction.
 * New lists go through ListAdapter, which uses DiffCallBack to work out which rows were added,
 * removed or changed.
 */
package app.com.brd.data.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.databinding.SaItemPairListBinding
import com.veldarex.shared.extensions.setSingleClickListener

class SaDoubleSearchItemAdapter(private val func: (Pair<String, String>) -> Unit) :
    ListAdapter<Pair<String, String>, SaDoubleSearchItemAdapter.MyViewHolder>(DiffCallBack()) {

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) =
        holder.bind(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // The row is inflated without attaching it to parent, because RecyclerView adds the view
        // itself.
        val binding = SaItemPairListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MyViewHolder(binding)
    }

    inner class MyViewHolder(val binding: SaItemPairListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Pair<String, String>) {
            binding.apply {
                title.text = item.first
                subtitle.text = item.second
                root.setSingleClickListener {
                    // Passes the item that was bound to this row, so the callback gets the
                    // item the user tapped.
                    func(item)
                }
            }
        }
    }

    class DiffCallBack : DiffUtil.ItemCallback<Pair<String, String>>() {
        override fun areItemsTheSame(
            oldItem: Pair<String, String>, newItem: Pair<String, String>
        ): Boolean {
            // Item identity comes from Pair.hashCode, which mixes both strings, so a pair whose
            // title or subtitle changes is normally treated as a different item.
            return oldItem.hashCode() == newItem.hashCode()
        }

        override fun areContentsTheSame(
            oldItem: Pair<String, String>, newItem: Pair<String, String>
        ): Boolean {
            // Pair is a data class, so this compares both strings by value.
            return oldItem == newItem
        }
    }
}
