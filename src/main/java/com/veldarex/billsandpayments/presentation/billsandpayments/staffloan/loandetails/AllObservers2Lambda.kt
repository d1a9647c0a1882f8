/*
 * Enables or disables the continue button of the loan details screen from the boolean given to the
 * suspend invoke operator. Before it delegates to invokeSuspend, that operator updates a pair of
 * companion counters that both methods share.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.staffloan.loandetails

import com.google.android.material.button.MaterialButton
import com.veldarex.shared.extensions.enable

internal class AllObservers2Lambda(private val fragment: LoanDetailsFragment)  {
    /**
     * Reads the button through fragment.binding on every call instead of caching it, then passes
     * the flag to the enable extension; with callCounter at 0, callIndex becomes 77.
     */
    fun invokeSuspend(enabled: Boolean): Unit {
        val i1 = callCounter + 77
        callIndex = i1 % 128
        val btnContinue: MaterialButton = fragment.binding.componentContinue.btnContinue
        btnContinue.enable(enabled)
        val i3 = callCounter + 37
        callIndex = i3 % 128
    }

    suspend operator fun invoke(enabled: Boolean) {
        val i1 = callIndex + 45
        callCounter = i1 % 128
        val i2 = i1 % 2
        invokeSuspend(enabled)
        if (i2 != 0) {
            val i3 = 85 / 0
        }
    }

    companion object {
        private const val mask = 65

        // State counters driving the obfuscated control flow
        private var callCounter = 0
        private var callIndex = 1
    }
}
