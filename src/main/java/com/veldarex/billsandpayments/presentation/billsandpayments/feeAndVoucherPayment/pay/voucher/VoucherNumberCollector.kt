/*
 * Shows each emitted string in the voucher number text view of the binding, replacing the previous
 * text.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.pay.voucher

import com.veldarex.billsandpayments.databinding.FragmentVoucherDetailsBinding
import kotlinx.coroutines.flow.FlowCollector

internal class VoucherNumberCollector(
    private val binding: FragmentVoucherDetailsBinding
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Only the latest emitted value stays visible.
        binding.tvVoucherNumber.text = value
    }
}
