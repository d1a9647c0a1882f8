/*
 * Fills the payee card for the Pay to M-Tag screen from an M-Tag detail: it moves the start edges
 * of the account number and bank name to the payee name's start edge, then builds a card component
 * from the detail's consumer name and formatted number. The class keeps only the fragment and
 * reads its binding on each call, so it must run while that binding exists.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.paymtag

import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.billsandpayments.mtag.domain.MTagDetailModel
import com.veldarex.shared.SharedAppBuilder
import com.veldarex.shared.components.CardEditComponent

// Shows the M-Tag details in the payee card once they arrive.
internal class AllObserversLambda(private val fragment: PayToMTagFragment) {

    /**
     * Each call redoes the constraint change and creates a new CardEditComponent.
     */
    suspend operator fun invoke(mTagDetail: MTagDetailModel) {
        with(fragment.binding.payeeDetails) {
            gradientView.let {
                // Align account number and bank name with the payee name.
                val constraintSet = androidx.constraintlayout.widget.ConstraintSet()
                // Cloning first keeps the layout's current constraints, so only the two start
                // edges set below change.
                constraintSet.clone(it)
                // A margin of 0 puts both start edges exactly on the payee name's start edge.
                constraintSet.connect(
                    accountNumber.id,
                    androidx.constraintlayout.widget.ConstraintSet.START,
                    payeeName.id,
                    androidx.constraintlayout.widget.ConstraintSet.START,
                    0,
                )
                constraintSet.connect(
                    bankName.id,
                    androidx.constraintlayout.widget.ConstraintSet.START,
                    payeeName.id,
                    androidx.constraintlayout.widget.ConstraintSet.START,
                    0,
                )
                constraintSet.applyTo(it)
            }

            // A null consumer name becomes an empty string, and the delete and name-change
            // callbacks do nothing.
            CardEditComponent(
                fragment.lifecycle,
                fragment.binding.payeeDetails,
                mTagDetail.consumerName ?: "",
                mTagDetail.getFormattedConsumerNo(),
                SharedAppBuilder.getString(R.string.m_tag),
                false,
                false,
                onDelete = {},
                onNameChange = { _: String -> },
                gradient = R.drawable.gradient_peach_bubblegum_pay_one_bill,
            )
        }
    }
}
