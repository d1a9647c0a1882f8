/*
 * Shows e-pay categories as a RecyclerView list of select buttons, labelled with each category's
 * name, and passes a tapped category to the caller's onItemClick lambda. ListAdapter diffs each
 * submitted list through DiffCallBack, matching rows by accessKey. Each bind sets the label,
 * replaces the click handler and, when lifeCycle was assigned beforehand, plays a card entry
 * animation on the row's root layout.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.epay

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.Animations
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.data.model.paymentsmodels.GetBillData
import com.veldarex.shared.databinding.ComponentSelectButtonBinding
import com.veldarex.shared.extensions.setSingleClickListener

class EPayListAdapter(private val onItemClick:(GetBillData.EPayCategory)-> Unit):ListAdapter<GetBillData.EPayCategory,EPayListAdapter.GovernmentViewHolder>(DiffCallBack()) {
/**
 * Read at every bind rather than at construction, so assigning it later affects only rows bound or
 * rebound after that point.
 */
var lifeCycle: Lifecycle? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GovernmentViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        val binding = ComponentSelectButtonBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return GovernmentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GovernmentViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

   inner class GovernmentViewHolder(val binding: ComponentSelectButtonBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(item: GetBillData.EPayCategory) {
            binding.apply {
                selectionText.text = item.category
                // The listener is set anew on each bind, so a recycled holder always reports the
                // item it currently shows.
                root.setSingleClickListener{
                    onItemClick(item)
                }
                // Runs on every bind, so rows replay the animation whenever they are rebound while
                // scrolling.
                buildInAnimation(rootLayout)
            }
        }
    }

    class DiffCallBack: DiffUtil.ItemCallback<GetBillData.EPayCategory>(){
        override fun areItemsTheSame(
            oldItem: GetBillData.EPayCategory,
            newItem: GetBillData.EPayCategory
        ): Boolean {
            // Two categories with the same accessKey count as one row, so a change of other fields
            // gives an update rather than a remove and insert.
            return oldItem.accessKey == newItem.accessKey
        }

        override fun areContentsTheSame(
            oldItem: GetBillData.EPayCategory,
            newItem: GetBillData.EPayCategory
        ): Boolean {
            // Uses EPayCategory's equals, and when it reports a difference the row is bound again
            // with the new item.
            return oldItem == newItem
        }

    }

    // Animation is skipped until a lifecycle has been set
    private fun buildInAnimation(view: ConstraintLayout) {
        lifeCycle?.let {
            // A new Animations object is built per bind, tied to the lifecycle read at that
            // moment.
            Animations(it).inAnim(
                arrayListOf(
                    AnimModel(view, ComponentAnimation.CARD)
                )
            )
        }
    }
}
