/*
 * Shows each emitted string in the amount text view of the voucher details binding, replacing
 * whatever text was there before.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.pay.voucher

import com.veldarex.billsandpayments.databinding.FragmentVoucherDetailsBinding
import kotlinx.coroutines.flow.FlowCollector

internal class VoucherAmountCollector(
    private val binding: FragmentVoucherDetailsBinding
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Keeps no state, so the latest emission wins.
        binding.tvAmount.text = value
    }
}
