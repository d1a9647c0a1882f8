/*
 * Shows remittance-type menu entries in a RecyclerView, each row with a title and an image taken
 * from a RemittanceMenuModel, and hands the tapped model back through onItemClick. Callers push
 * lists with submitList. ListAdapter diffs each new list against the old one with DiffCallBack,
 * and onBindViewHolder then fills only the rows that were added or changed.
 */
package app.com.brd.ui.payment.oftt.remittancetypemenu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.data.models.remittancemenu.RemittanceMenuModel
import app.com.brd.databinding.ItemRemittanceTypeBinding
import com.veldarex.shared.extensions.setSingleClickListener

class RemittanceTypeAdapter(
    private val onItemClick: (RemittanceMenuModel) -> Unit,
) : ListAdapter<RemittanceMenuModel, RemittanceTypeAdapter.RemittanceTypeAdapterVH>(DiffCallBack()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RemittanceTypeAdapterVH(
            ItemRemittanceTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false
            )
        )

    override fun onBindViewHolder(holder: RemittanceTypeAdapterVH, position: Int) {
        holder.binding.apply {
            txtMenuTilte.text = getItem(position).bottomTitle
            imgMenu.setImageResource(getItem(position).drawableID)
            // The listener is replaced on every bind, so a recycled row never keeps the callback
            // of the item it showed before.
            governmentPayment.setSingleClickListener {
                onItemClick(getItem(position))
            }
        }
    }

    inner class RemittanceTypeAdapterVH(val binding: ItemRemittanceTypeBinding) :
        RecyclerView.ViewHolder(binding.root)

    class DiffCallBack : DiffUtil.ItemCallback<RemittanceMenuModel>() {
        /**
         * Identity rests on bottomTitle alone. Two entries with the same title count as one row,
         * and a renamed entry is handled as a removal plus an insertion, not as an in-place
         * update.
         */
        override fun areItemsTheSame(
            oldItem: RemittanceMenuModel,
            newItem: RemittanceMenuModel,
        ) = oldItem.bottomTitle == newItem.bottomTitle

        override fun areContentsTheSame(
            oldItem: RemittanceMenuModel,
            newItem: RemittanceMenuModel,
        ) = oldItem == newItem
    }
}
