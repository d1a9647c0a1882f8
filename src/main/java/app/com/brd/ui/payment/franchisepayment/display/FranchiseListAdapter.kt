/*
 * Shows franchisee entries as tappable cards in a RecyclerView, each with its company name
 * title-cased, its consumer number and the name's initials, and reports a tapped entry to the
 * constructor's callback. ListAdapter with DiffCallback works out list updates, comparing items by
 * full equality. Every bind also plays a card entry animation, but only once the caller has
 * assigned lifecycle.
 */
package app.com.brd.ui.payment.franchisepayment.display

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.data.models.paymentsmodels.ObjGetFranchiseData
import app.com.brd.databinding.ItemFranchisePayementBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.Animations
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.initials
import com.veldarex.shared.extensions.toTitleCase

class FranchiseListAdapter(val onItemClick:(ObjGetFranchiseData.GnbFranchiseeList)->Unit):
    ListAdapter<ObjGetFranchiseData.GnbFranchiseeList, FranchiseListAdapter.ViewHolder>(DiffCallback()) {


    /**
     * Stays null until the caller sets it, and while null no entry animation runs, so set it
     * before items are bound.
     */
    var lifecycle: Lifecycle? = null

    class DiffCallback : DiffUtil.ItemCallback<ObjGetFranchiseData.GnbFranchiseeList>() {
        /**
         * Identity uses the same equality as content, so an entry whose fields changed is diffed
         * as a removal plus an insertion, not an in-place change.
         */
        override fun areItemsTheSame(oldItem: ObjGetFranchiseData.GnbFranchiseeList, newItem: ObjGetFranchiseData.GnbFranchiseeList): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ObjGetFranchiseData.GnbFranchiseeList, newItem: ObjGetFranchiseData.GnbFranchiseeList): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFranchisePayementBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(val binding: ItemFranchisePayementBinding) : RecyclerView.ViewHolder(binding.root)
    {
        init {
            binding.card.setSingleClickListener {
                // The position is read at tap time rather than captured at bind, so the callback
                // gets the item currently shown in this holder.
                onItemClick.invoke(getItem(layoutPosition))
            }
        }
    /**
     * A null item leaves the views holding whatever they showed before.
     */
    fun bind(item: ObjGetFranchiseData.GnbFranchiseeList?) {
            item?.let {
            // A null companyName is turned into an empty string before formatting, for both the
            // title and the initials.
            binding.tvTitle.text = (item.companyName.orEmpty()).toTitleCase()
            binding.tvAccountNo.text = item.consumerNo
            binding.tvCircle.text = item.companyName.orEmpty().initials()
            buildInAnimation(binding.rootLayout)
        }
    }

 }

/**
 * Runs on every bind, so recycled views replay the animation each time they are rebound.
 */
private fun buildInAnimation(view: ConstraintLayout) {
    lifecycle?.let {
        Animations(it).inAnim(arrayListOf(AnimModel(view, ComponentAnimation.CARD)))
    }
}

}
