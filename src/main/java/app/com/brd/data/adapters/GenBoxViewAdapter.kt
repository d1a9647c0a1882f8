/*
 * Shows a list of GenBoxModel items as cards with an icon and a localized name, and calls each
 * item's action with its code when its card is tapped. ListAdapter diffs each new list through
 * DiffCallback, matching rows by code and then comparing them whole. ViewHolder wires the click
 * once per holder and sets text, typeface and card margins on every bind.
 */
package app.com.brd.data.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.App
import app.com.brd.R
import app.com.brd.data.models.other.GenBoxModel
import app.com.brd.databinding.ItemGenBoxViewBinding
import app.com.brd.utils.extensions.isEven
import com.veldarex.shared.extensions.changeTextTypeFaceToAspiraMedium
import com.veldarex.shared.extensions.changeTextTypeFaceToIbmSemiBold
import com.veldarex.shared.extensions.isUrduLanguage
import com.veldarex.shared.extensions.setLeftMargin
import com.veldarex.shared.extensions.setRightMargin
import com.veldarex.shared.extensions.setSingleClickListener

class GenBoxViewAdapter :
    ListAdapter<GenBoxModel, GenBoxViewAdapter.ViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemGenBoxViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    object DiffCallback : DiffUtil.ItemCallback<GenBoxModel>() {
        /**
         * Rows are matched by code alone, so an item that keeps its code but changes other fields
         * is updated in place instead of removed and reinserted.
         */
        override fun areItemsTheSame(
            oldItem: GenBoxModel,
            newItem: GenBoxModel
        ): Boolean = oldItem.code == newItem.code


        /**
         * Runs only for pairs already matched by code; equality then decides whether the row is
         * rebound.
         */
        override fun areContentsTheSame(
            oldItem: GenBoxModel,
            newItem: GenBoxModel
        ): Boolean = oldItem == newItem

    }

    inner class ViewHolder(private val binding: ItemGenBoxViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.cardView.setSingleClickListener {
                // The position is read at click time rather than stored at bind time, so a tap
                // reaches the item currently shown; while it is NO_POSITION the tap is ignored.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    getItem(position).let {
                        it.action(it.code)
                    }
                }
            }
        }

        fun bind(item: GenBoxModel) = with(binding) {
            ivIcon.setImageResource(item.iconRes)
            tvName.setText(App.context.getString(item.stringRes))
            if(root.context.isUrduLanguage) tvName.changeTextTypeFaceToIbmSemiBold() else tvName.changeTextTypeFaceToAspiraMedium()

            // Both margins are set on every bind because recycled holders move between even and
            // odd positions; position 3, for example, gets a 5sdp left and 17sdp right margin.
            if (layoutPosition.isEven) {
                cardView.setLeftMargin(R.dimen._17sdp)
                cardView.setRightMargin(R.dimen._5sdp)
            } else {
                cardView.setLeftMargin(R.dimen._5sdp)
                cardView.setRightMargin(R.dimen._17sdp)
            }
        }
    }
}
