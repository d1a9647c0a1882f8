/*
 * Shows fee and voucher bills in a RecyclerView, filling each row with the nickname's initials and
 * title-cased text, the consumer number and the company name. DiffCallback compares new lists
 * against the current one, ViewHolder.bind fills each row, and a card tap hands that bill to
 * onItemClick. The entry animation runs only once the owner has set lifecycle.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.display

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.veldarex.billsandpayments.databinding.ItemFeeAndVoucherListBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.Animations
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.data.model.paymentsmodels.GetFCPBills
import com.veldarex.shared.extensions.initials
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.toTitleCase

class FeeAndVoucherListAdapter(private val onItemClick: ((GetFCPBills.DtFCPBill) -> Unit)) : ListAdapter<GetFCPBills.DtFCPBill,FeeAndVoucherListAdapter.ViewHolder>(
    DiffCallback()
){

    /**
     * Set this before rows bind for the card animation to play; while it is null, buildInAnimation
     * does nothing.
     */
    var lifecycle : Lifecycle? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFeeAndVoucherListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class ViewHolder(val binding: ItemFeeAndVoucherListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(operator:GetFCPBills.DtFCPBill){
            // Requires nick and companyName to be non-null; a null in either throws a
            // NullPointerException when the row binds.
            binding.tvCircle.text = operator.nick!!.initials()
            binding.tvTitle.text = operator.nick!!.toTitleCase()
            binding.tvAccountNo.text = operator.consumerNo
            binding.tvDetails.text = operator.companyName!!.toTitleCase()

            // animation
            buildInAnimation(binding.rootLayout)


            // click
            binding.card.setSingleClickListener {
                onItemClick.invoke(operator)
            }
        }
        private fun buildInAnimation(view : ConstraintLayout){
            lifecycle?.let { lifecycle ->

                Animations(lifecycle)
                    .inAnim(
                        list = arrayListOf(
                            AnimModel(
                                view = view,
                                animType = ComponentAnimation.CARD
                            ),
                        )
                    )
            }
        }
    }

    // diff callback for list changes
    class DiffCallback : DiffUtil.ItemCallback<GetFCPBills.DtFCPBill>() {
        /**
         * Identity uses full equality, so a bill with any changed field is treated as a removal
         * plus an insertion rather than an in-place change.
         */
        override fun areItemsTheSame(oldItem: GetFCPBills.DtFCPBill, newItem: GetFCPBills.DtFCPBill): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: GetFCPBills.DtFCPBill, newItem: GetFCPBills.DtFCPBill): Boolean {
            return oldItem == newItem
        }
    }
}
