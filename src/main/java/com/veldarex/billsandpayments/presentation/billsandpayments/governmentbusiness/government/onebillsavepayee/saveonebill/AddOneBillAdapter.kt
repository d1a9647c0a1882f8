/*
 * Fills one list row per saved one-bill entry. The row shows the nick as initials and a
 * title-cased name, the consumer number and the payment mode, and its card is coloured by whether
 * the entry is an invoice. Row, edit and delete taps go to the three callbacks given at
 * construction. The base adapter inflates the row binding and calls onBindData for each item.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.onebillsavepayee.saveonebill

import android.annotation.SuppressLint
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.OneBillItemBinding
import com.veldarex.shared.base.adapters.BaseListAdapter
import com.veldarex.shared.data.model.paymentsmodels.GetOneBillPaymentList
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.initials
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.toTitleCase

class AddOneBillAdapter(val lifecycle: Lifecycle,
                        private val onItemClick: (response: GetOneBillPaymentList.GnbBillListDTO) -> Unit,
                        private val onEditClick: (response: GetOneBillPaymentList.GnbBillListDTO) -> Unit,
                        private val onDeleteClick: (response: GetOneBillPaymentList.GnbBillListDTO) -> Unit) : BaseListAdapter<GetOneBillPaymentList.GnbBillListDTO, OneBillItemBinding>(OneBillItemBinding::inflate) {

    @SuppressLint("SetTextI18n")
    override fun onBindData(binding: OneBillItemBinding, item: GetOneBillPaymentList.GnbBillListDTO, position: Int) {

        //aligning accountNumber and bankName with the start of payeeName
        val set = ConstraintSet()
        // The safe cast gives null when gradientView is not a ConstraintLayout; then the
        // constraint edits are skipped and only text, colours and listeners are set.
        val constraintLayout = binding.payeeDetails.gradientView as? ConstraintLayout
        if (constraintLayout != null) {
            // Cloning copies the layout's existing constraints first, so applyTo changes only the
            // two start links and keeps the rest.
            set.clone(constraintLayout)
        }
        if (constraintLayout != null) {
            set.connect(binding.payeeDetails.accountNumber.id, ConstraintSet.START, binding.payeeDetails.payeeName.id, ConstraintSet.START, 0)
        }
        if (constraintLayout != null) {
            set.connect(binding.payeeDetails.bankName.id, ConstraintSet.START, binding.payeeDetails.payeeName.id, ConstraintSet.START, 0)
        }
        if (constraintLayout != null) {
            set.applyTo(constraintLayout)
        }
        // The caption views are hidden so only the values show, aligned under the payee name.
        binding.payeeDetails.lblAccountNumber.gone()
        binding.payeeDetails.lblBankName.gone()


        // A null nick leaves the initials and name empty instead of failing.
        binding.payeeDetails.nameInitials.text = item.nick?.toTitleCase()?.initials()
        binding.payeeDetails.payeeName.text = item.nick?.toTitleCase()
        binding.payeeDetails.accountNumber.text = item.consumerNumber
        binding.payeeDetails.bankName.textSize = 12f
        binding.payeeDetails.bankName.text = item.paymentModeDescription
        binding.payeeDetails.delete.setSingleClickListener { onDeleteClick(item) }

        // Recycled rows are bound again, so both branches set the background and the colour, and
        // no earlier item's styling is left behind.
        if (item.isInvoice()) {
            binding.payeeDetails.gradientView.setBackgroundResource(R.drawable.gradient_peach_bubblegum_rectangle_one_bill)
            binding.payeeDetails.profileImage.setBackgroundColor(ContextCompat.getColor(binding.payeeDetails.payeeName.context, R.color.ellipse_orange));
        } else {
            binding.payeeDetails.gradientView.setBackgroundResource(R.drawable.gradient_blue_rectangle_one_bill)
            binding.payeeDetails.profileImage.setBackgroundColor(ContextCompat.getColor(binding.payeeDetails.payeeName.context, R.color.ellipse_blue));
        }
        binding.payeeDetails.edit.setSingleClickListener { onEditClick(item) }
        // Each bind replaces the listeners, so a recycled row reports its current item.
        binding.root.setSingleClickListener { onItemClick.invoke(item) }
    }
}
