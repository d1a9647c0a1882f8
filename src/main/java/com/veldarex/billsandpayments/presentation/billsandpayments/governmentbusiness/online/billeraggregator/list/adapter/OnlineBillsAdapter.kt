/*
 * Binds each saved bill entry into a one-bill item row. The bind step realigns the payee-details
 * layout, hides the bank and label views, and fills in the nick and consumer number. It picks a
 * color theme from the two flags and routes item, edit and delete clicks to the caller's
 * callbacks. The row click is wired on every bind, while everything else depends on gradientView
 * being a ConstraintLayout.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.OneBillItemBinding
import com.veldarex.shared.base.adapters.BaseListAdapter
import com.veldarex.shared.data.model.paymentsmodels.billaggregator.domain.GetOneBillPaymentLists
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.initials
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.toTitleCase

class OnlineBillsAdapter(
    private val isQuickPay: Boolean = false,
    private val isOneLoad: Boolean = false,
    private val onItemClicked: (GetOneBillPaymentLists.DtOneBillList) -> Unit,
    private val onEditClicked: (GetOneBillPaymentLists.DtOneBillList) -> Unit,
    private val onDeleteClicked: (GetOneBillPaymentLists.DtOneBillList) -> Unit,
) : BaseListAdapter<GetOneBillPaymentLists.DtOneBillList, OneBillItemBinding>(OneBillItemBinding::inflate) {
    override fun onBindData(
        binding: OneBillItemBinding,
        item: GetOneBillPaymentLists.DtOneBillList,
        position: Int,
    ) {
        val view = binding.payeeDetails
        // If gradientView is not a ConstraintLayout, the let block is skipped, so no fields, theme
        // or edit/delete listeners are bound.
        val container = view.gradientView as? ConstraintLayout
        container?.let {
            val constraints =
                ConstraintSet().apply {
                    // Cloning copies the existing constraints, so the connects below change only
                    // the start edges of the two views.
                    clone(it)
                    // A margin of 0 puts the account number's start edge exactly on the payee
                    // name's start edge.
                    connect(
                        view.accountNumber.id,
                        ConstraintSet.START,
                        view.payeeName.id,
                        ConstraintSet.START,
                        0,
                    )
                    connect(
                        view.bankName.id,
                        ConstraintSet.START,
                        view.payeeName.id,
                        ConstraintSet.START,
                        0,
                    )
                }
            // Runs on every bind, so recycled rows get the same alignment again.
            constraints.applyTo(it)
            view.lblAccountNumber.gone()
            view.lblBankName.gone()
            view.bankName.gone()
            with(view) {
                // The title-cased nick feeds both the initials and the name, so both use the same
                // casing.
                nameInitials.text = item.nick.toTitleCase().initials()
                payeeName.text = item.nick.toTitleCase()
                accountNumber.text = item.consumerNumber
                delete.setSingleClickListener {
                    onDeleteClicked(item)
                }
                when {
                    // isQuickPay is checked first, so when both flags are true the quick-pay theme
                    // wins. With neither flag set, which is the default, the blue-green theme
                    // applies.
                    isQuickPay -> {
                        gradientView.setBackgroundResource(R.drawable.gradient_peach_bubblegum_rectangle_one_bill)
                        profileImage.setBackgroundColor(ContextCompat.getColor(payeeName.context, R.color.ellipse_orange))
                    }

                    isOneLoad -> {
                        gradientView.setBackgroundResource(R.drawable.gradient_sky_blue_violet_pink_angle_315)
                        profileImage.setBackgroundColor(ContextCompat.getColor(payeeName.context, R.color.ellipse_sky_blue))
                    }

                    else -> {
                        gradientView.setBackgroundResource(R.drawable.gradient_bright_blue_greenish_turquoise_angle_315)
                        profileImage.setBackgroundColor(ContextCompat.getColor(payeeName.context, R.color.ellipse_blue_greenish))
                    }
                }
                edit.setSingleClickListener {
                    onEditClicked(item)
                }
            }
        }
        // Registered outside the let, so tapping the row calls onItemClicked even when the cast
        // above fails.
        binding.root.setSingleClickListener {
            onItemClicked(item)
        }
    }
}
