/*
 * Lists cheque-book leaf-count options in a RecyclerView. Each row shows the count text, passes
 * clicks on its button to the callback supplied by the caller, and plays a card entry animation
 * when bound. DiffUtil identifies items by their leaf count. The animation runs only after
 * setLifeCycleObj has supplied a Lifecycle; before that, rows bind without animating.
 */
package app.com.brd.data.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.databinding.ItemNumberOfLeavesBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.Animations
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.tempbase.tempdata.models.accountsmodels.ChequeBookData

class ChequeNumberOfLeavesAdapter(
    private val onItemClick: (ChequeBookData.DsChqBook.DtTemp2) -> Unit
) : ListAdapter<ChequeBookData.DsChqBook.DtTemp2, ChequeNumberOfLeavesAdapter.ChequeNumberOfLeavesViewHolder>(
    DiffCallBack()
) {
    /**
     * Stays null until setLifeCycleObj is called, and buildInAnimation does nothing while it is
     * null.
     */
    private var lifeCycle: Lifecycle? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ChequeNumberOfLeavesViewHolder {
        val binding =
            ItemNumberOfLeavesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChequeNumberOfLeavesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ChequeNumberOfLeavesViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    fun setLifeCycleObj(lifecycle: Lifecycle) {
        this.lifeCycle = lifecycle
    }
    /**
     * Wraps the row root in a one-item list with the CARD type. It runs on every bind, so a
     * recycled row animates again when it is re-bound.
     */
    private fun buildInAnimation(layout: ConstraintLayout) {
        lifeCycle?.let {
            Animations(it).inAnim(
                arrayListOf(
                    AnimModel(
                        layout,
                        ComponentAnimation.CARD
                    )
                )
            )
        }
    }

    inner class ChequeNumberOfLeavesViewHolder(val binding: ItemNumberOfLeavesBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(leaves: ChequeBookData.DsChqBook.DtTemp2) {
            binding.textNumberOfLeaves.text = leaves.noOfLeaves
            // The listener is replaced on each bind, so a recycled holder reports the item it
            // currently shows rather than one bound earlier.
            binding.btnGet.setSingleClickListener {
                onItemClick(leaves)
            }

            buildInAnimation(binding.root)
        }

    }

    class DiffCallBack : DiffUtil.ItemCallback<ChequeBookData.DsChqBook.DtTemp2>() {
        override fun areItemsTheSame(
            oldItem: ChequeBookData.DsChqBook.DtTemp2,
            newItem: ChequeBookData.DsChqBook.DtTemp2
        ): Boolean {
            // Identity is the leaf-count text, so two entries with equal counts count as the same
            // item.
            return oldItem.noOfLeaves == newItem.noOfLeaves
        }

        override fun areContentsTheSame(
            oldItem: ChequeBookData.DsChqBook.DtTemp2,
            newItem: ChequeBookData.DsChqBook.DtTemp2
        ): Boolean {
            // Content comparison relies on the model's equals.
            return oldItem == newItem
        }

    }
}
