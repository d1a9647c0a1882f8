/*
 * Shows a list of feature strings in a RecyclerView, one text row each, and reports a tapped row's
 * string to onItemClick. ListAdapter diffs each submitted list with DiffCallBack.
 */
package app.com.brd.ui.account.cardmanagement.requestcreditcard.choosecreditcard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.databinding.ItemCreditCardFeaturesBinding
import com.veldarex.shared.extensions.setSingleClickListener

class CreditCardFeaturesAdapter(
    private val onItemClick: ((item: String) -> Unit)
) : ListAdapter<String, CreditCardFeaturesAdapter.MyViewHolder>(DiffCallBack()) {

    var lifeCycle: Lifecycle? = null

    /**
     * Declared inner so that bind can reach the adapter's onItemClick.
     */
    inner class MyViewHolder(val binding: ItemCreditCardFeaturesBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: String) {
            binding.tvFeatures.text = item
            // The listener captures the item from this bind, so a recycled holder reports the
            // string it currently shows.
            binding.root.setSingleClickListener {
                onItemClick(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            ItemCreditCardFeaturesBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    class DiffCallBack : DiffUtil.ItemCallback<String>() {

        /**
         * Both checks use string equality, so two equal features count as the same item and
         * unchanged content.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem

        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }
}
