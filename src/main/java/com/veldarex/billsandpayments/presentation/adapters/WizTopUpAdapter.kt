/*
 * Shows prepaid bill entries in a RecyclerView, with each row showing the nickname, consumer
 * number, company name and initials, and passing taps to the constructor callback. ListAdapter
 * diffs each submitted list with DiffCallBack. onCreateViewHolder inflates a row binding, and
 * onBindViewHolder fills it through WizTopUpViewHolder.bind. Each bind also plays a card entry
 * animation, but only once a Lifecycle has been given through setLifeCycle.
 */
package com.veldarex.billsandpayments.presentation.adapters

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
import com.veldarex.shared.data.model.paymentsmodels.PrepaidServices
import com.veldarex.shared.databinding.RMobileTopUpBinding
import com.veldarex.shared.extensions.initials
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.toTitleCase

/**
 * Adapter to show topup entries
 * */
class WizTopUpAdapter(private val onItemClick: (PrepaidServices.GnbBillList) -> Unit) :
    ListAdapter<PrepaidServices.GnbBillList, WizTopUpAdapter.WizTopUpViewHolder>(DiffCallBack()) {

    /**
     * Stays null until setLifeCycle is called, and buildInAnimation reads it again on every bind.
     */
    private var lifeCycle: Lifecycle? = null

    class DiffCallBack : DiffUtil.ItemCallback<PrepaidServices.GnbBillList>() {
        override fun areItemsTheSame(
            oldItem: PrepaidServices.GnbBillList,
            newItem: PrepaidServices.GnbBillList
        ): Boolean {
            // Rows count as the same entry when billId matches, so an entry whose other fields
            // change is rebound in place rather than removed and re-added.
            return oldItem.billId == newItem.billId
        }

        override fun areContentsTheSame(
            oldItem: PrepaidServices.GnbBillList,
            newItem: PrepaidServices.GnbBillList
        ): Boolean {
            // Uses the item's equals, and a false result makes the adapter rebind that row.
            return oldItem == newItem
        }

    }

    inner class WizTopUpViewHolder(val binding: RMobileTopUpBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PrepaidServices.GnbBillList) {
            binding.apply {
                nameOfPerson.text = item.nick.toTitleCase()
                accountNumber.text = item.consumerNumber
                bankName.text = item.companyName.toTitleCase()
                nameInitials.text = item.nick.toTitleCase().initials()
                root.setSingleClickListener {
                    onItemClick(item)
                }
                // Runs on every bind, including when a recycled holder is rebound while scrolling,
                // so the animation can replay.
                buildInAnimation(rootView)
            }
        }
    }

    /**
     * Pairs the row layout with the CARD animation in a one-entry list and plays it through
     * Animations tied to the stored lifecycle, doing nothing when none is set.
     */
    private fun buildInAnimation(layout: ConstraintLayout) {
        lifeCycle?.let {
            val animation = Animations(it)
            val inAnimList = arrayListOf(
                AnimModel(
                    layout,
                    ComponentAnimation.CARD
                )
            )
            animation.inAnim(inAnimList)
        }
    }

    fun getLifeCycle(): Lifecycle? {
        return lifeCycle
    }

    /**
     * Rows bound before this call are not animated until they are bound again.
     */
    fun setLifeCycle(lifeCycle: Lifecycle?) {
        this.lifeCycle = lifeCycle
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WizTopUpViewHolder {
        return WizTopUpViewHolder(
            RMobileTopUpBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: WizTopUpViewHolder, position: Int) {
        // bind sets the click listener each time, so a tap always reports the item now at this
        // position.
        holder.bind(getItem(position))
    }
}
