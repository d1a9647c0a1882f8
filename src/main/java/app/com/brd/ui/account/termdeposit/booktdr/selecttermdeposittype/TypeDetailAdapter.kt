/*
 * Shows a list of strings in a RecyclerView and reports the tapped string to onItemClick.
 * ListAdapter diffs each submitted list against the previous one, and since a string is its own
 * identity, an unchanged string keeps its row.
 */
package app.com.brd.ui.account.termdeposit.booktdr.selecttermdeposittype

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.databinding.ItemTermDepositTypeDetailBinding
import com.veldarex.shared.extensions.setSingleClickListener

class TypeDetailAdapter(
    private val onItemClick: (String) -> Unit
) : ListAdapter<String, TypeDetailAdapter.MyViewHolder>(DiffCallBack()) {

    var lifeCycle: Lifecycle? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ItemTermDepositTypeDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item!!)
    }

    class DiffCallBack : DiffUtil.ItemCallback<String>() {

        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Inner so that bind can reach the adapter's onItemClick.
     */
    inner class MyViewHolder(val binding: ItemTermDepositTypeDetailBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: String) {
            binding.tvFeatures.setText(item)
            // The listener captures this bind call's item, so a recycled holder reports the string
            // it was bound to last.
            binding.root.setSingleClickListener {
                onItemClick.invoke(item)
            }
        }
    }

    companion object {
        @JvmField
        var callCount = 0

        @JvmField
        var cachedTime = 0

        // Refreshes the cached elapsed time only once every 9319947 calls.
        @JvmStatic
        fun cachedElapsedRealtime(): Int {
            // callCount and cachedTime are shared by every caller through the companion. For
            // example, calls with count 0 and 9319947 refresh the value, and the calls between
            // them return the cached one.
            val count = callCount
            val remainder = count % 9319947
            callCount = count + 1
            if (remainder != 0) {
                return cachedTime
            }
            // toInt keeps only the low 32 bits of the millisecond count.
            cachedTime = SystemClock.elapsedRealtime().toInt()
            return cachedTime
        }
    }
}
