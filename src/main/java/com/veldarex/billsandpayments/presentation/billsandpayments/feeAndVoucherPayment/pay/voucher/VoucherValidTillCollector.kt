/*
 * Shows each emitted string in the valid-till text view of the voucher details binding,
 * overwriting the old text.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.pay.voucher

import com.veldarex.billsandpayments.databinding.FragmentVoucherDetailsBinding
import kotlinx.coroutines.flow.FlowCollector

internal class VoucherValidTillCollector(
    private val binding: FragmentVoucherDetailsBinding
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Keeps no state, so the latest value wins.
        binding.tvValidTill.text = value
    }
}
