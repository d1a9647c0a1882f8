/*
 * Applies each emitted Boolean to the fee-payment form. True makes the student ID field editable
 * and the account selector clickable, and false locks both.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.add.addEducationPayment

import com.veldarex.shared.extensions.setEditable
import kotlinx.coroutines.flow.FlowCollector

internal class AddFeePaymentFragmentEditableCollector(private val fragment: AddFeePaymentFragment) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.binding.run {
            tieStudentId.setEditable(value)
            selectAccountItem.isClickable = value
        }
    }
}
