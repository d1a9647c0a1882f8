/*
 * Shows each emitted string in the name text view of the voucher details binding, overwriting its
 * previous content.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.pay.voucher

import com.veldarex.billsandpayments.databinding.FragmentVoucherDetailsBinding
import kotlinx.coroutines.flow.FlowCollector

internal class VoucherNameCollector(
    private val binding: FragmentVoucherDetailsBinding
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // The collector keeps no state of its own.
        binding.tvName.text = value
    }
}
