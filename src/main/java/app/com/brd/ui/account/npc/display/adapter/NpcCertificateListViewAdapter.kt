/*
 * Displays purchased NPC records of type GetPurchasedNPC.OutDt in a RecyclerView, one inflated row
 * per item. As a ListAdapter, it compares each newly submitted list with the old one through
 * DiffCallback, so only changed rows are rebound. Each ViewHolder sets its click listener once
 * when it is created, while bind fills the row with certificate type, status, invested amount and
 * maturity date.
 */
package app.com.brd.ui.account.npc.display.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.databinding.ItemNpcCertificateBinding
import com.veldarex.shared.extensions.formatDateFull
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.tempbase.tempdata.models.npcmodels.GetPurchasedNPC
import com.veldarex.tempbase.utils.NpcUtils

class NpcCertificateListViewAdapter(
    private val onItemClick: (GetPurchasedNPC.OutDt) -> Unit
) : ListAdapter<GetPurchasedNPC.OutDt, NpcCertificateListViewAdapter.ViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemNpcCertificateBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    private object DiffCallback : DiffUtil.ItemCallback<GetPurchasedNPC.OutDt>() {
        override fun areItemsTheSame(oldItem: GetPurchasedNPC.OutDt, newItem: GetPurchasedNPC.OutDt): Boolean {
            // Rows are matched by dealNo, so two records with the same dealNo count as one row
            // moving or changing.
            return oldItem.dealNo == newItem.dealNo
        }

        override fun areContentsTheSame(oldItem: GetPurchasedNPC.OutDt, newItem: GetPurchasedNPC.OutDt): Boolean {
            // Uses OutDt's equals; a false result makes the matched row rebind.
            return oldItem == newItem
        }
    }

    inner class ViewHolder(val binding: ItemNpcCertificateBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.item.setSingleClickListener {
                // Reading the position at click time keeps the listener valid after rows shift;
                // NO_POSITION means the holder has no current item, so the click is ignored.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) onItemClick(getItem(position))
            }
        }

        fun bind(item: GetPurchasedNPC.OutDt) {
            binding.apply {
                NpcUtils.setCertificateType(
                    gradientView,
                    npcType,
                    item.certificateType()
                )
                // Requires NPCStatus to be non-null; the !! throws NullPointerException otherwise.
                NpcUtils.setCertificateStatus(status, item.NPCStatus!!)
                npcAmmountInvested.text = item.amountInvested()
                npcMaturityDate.text = item.maturityDate.formatDateFull()
                npcMaturityStatus.text = item.NPCStatus
            }
        }
    }
}
