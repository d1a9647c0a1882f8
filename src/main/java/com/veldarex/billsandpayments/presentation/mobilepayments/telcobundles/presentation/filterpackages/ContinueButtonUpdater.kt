package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.filterpackages

import com.veldarex.billsandpayments.databinding.FragmentFilterPackagesBinding
import com.veldarex.shared.extensions.isEnabled

class ContinueButtonUpdater(
    private val fragment: FilterPackagesFragment
) {
    suspend fun update(state: Boolean) {
        val binding = fragment.binding as FragmentFilterPackagesBinding
        val btnContinue = binding.componentContinue.btnContinue
        btnContinue.isEnabled(state)
    }
}
