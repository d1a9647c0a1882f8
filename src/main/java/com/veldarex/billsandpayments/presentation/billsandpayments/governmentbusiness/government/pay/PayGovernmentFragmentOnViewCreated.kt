package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.pay

import com.veldarex.billsandpayments.databinding.FragmentPayGovernmentBinding
import com.veldarex.shared.extensions.isEnabled

// Enables the continue button only while the entered consumer number is valid.
suspend fun PayGovernmentFragment.`observeConsumerNoValid`(binding: FragmentPayGovernmentBinding) {
    getViewModel.isConsumerNoValid.collect {
        binding.componentContinue.btnContinue.isEnabled(it)
    }
}
