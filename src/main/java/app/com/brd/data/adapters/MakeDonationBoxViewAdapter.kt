/*
 * Shows donation option cards in a RecyclerView, with list changes diffed by item type.
 * onCreateViewHolder inflates one card per holder, and onBindViewHolder passes each item to bind.
 * Holders are recycled, so bind resets every visual property. Clicks go through a listener set
 * once per holder, which looks up the current item at click time.
 */
package app.com.brd.data.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.App
import app.com.brd.R
import app.com.brd.data.models.other.MakeDonationBoxModel
import app.com.brd.databinding.ItemMakeDonationBoxViewBinding
import com.veldarex.shared.extensions.isEven
import com.veldarex.shared.extensions.changeTextTypeFaceToAspiraMedium
import com.veldarex.shared.extensions.changeTextTypeFaceToIbmSemiBold
import com.veldarex.shared.extensions.isUrduLanguage
import com.veldarex.shared.extensions.setLeftMargin
import com.veldarex.shared.extensions.setRightMargin
import com.veldarex.shared.extensions.setSingleClickListener

class MakeDonationBoxViewAdapter() : ListAdapter<MakeDonationBoxModel, MakeDonationBoxViewAdapter.ViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(ItemMakeDonationBoxViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    inner class ViewHolder(val binding: ItemMakeDonationBoxViewBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is attached once, when the holder is created, so it reads the item at
            // the current layoutPosition instead of holding the item it was first bound to.
            binding.cardViewBtn.setSingleClickListener {
                getItem(layoutPosition).apply {
                    action(type)
                }
            }
        }

        fun bind(item: MakeDonationBoxModel) {
            binding.cardViewGradient.setBackgroundResource(item.colorGradient)
            binding.cardViewDisplayImgView.setImageResource(item.iconRes)
            binding.cardViewTitleTextView.text = App.context.getString(item.stringRes)
            val context = binding.root.context
            // Both branches set a typeface because a recycled holder may still carry the other
            // language's font.
            if (context.isUrduLanguage)
                binding.cardViewTitleTextView.changeTextTypeFaceToIbmSemiBold()
            else
                binding.cardViewTitleTextView.changeTextTypeFaceToAspiraMedium()

            // Even and odd positions get mirrored side margins
            if (layoutPosition.isEven()) {
                // For example, position 0 gets _17sdp on the left and _5sdp on the right, and
                // position 1 gets the reverse.
                binding.cardView.setLeftMargin(R.dimen._17sdp)
                binding.cardView.setRightMargin(R.dimen._5sdp)
            } else {
                binding.cardView.setLeftMargin(R.dimen._5sdp)
                binding.cardView.setRightMargin(R.dimen._17sdp)
            }
        }
    }

    private object DiffCallback : DiffUtil.ItemCallback<MakeDonationBoxModel>() {
        /**
         * Items count as the same entry when their type matches, so two items with an equal type
         * are diffed as one entry.
         */
        override fun areItemsTheSame(oldItem: MakeDonationBoxModel, newItem: MakeDonationBoxModel) = oldItem.type == newItem.type

        /**
         * Contents are compared with equals, and any difference makes the item rebind.
         */
        override fun areContentsTheSame(oldItem: MakeDonationBoxModel, newItem: MakeDonationBoxModel) =
            oldItem == newItem
    }
}
