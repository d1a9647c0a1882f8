/*
 * Shows each emitted string in the due-date text view of the voucher details binding, overwriting
 * the previous text.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.pay.voucher

import com.veldarex.billsandpayments.databinding.FragmentVoucherDetailsBinding
import kotlinx.coroutines.flow.FlowCollector

internal class VoucherDueDateCollector(
    private val binding: FragmentVoucherDetailsBinding
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Repeated values simply rewrite the same text.
        binding.tvDueDate.text = value
    }
}
