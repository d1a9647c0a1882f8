/*
 * Performs a back press for TelcoBundlesSelectionFragment: invoke updates two file-level counters
 * and calls invoke_2, which calls navigateBack on the fragment, and then checks the counters'
 * parity.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.display

import com.veldarex.shared.extensions.navigateBack

// Counters driving the parity checks that guard each step below
private var stepIndex: Int = 0

private var flagIndex: Int = 1

internal class TelcoBundlesSelectionBackPress(private val receiver: TelcoBundlesSelectionFragment) : () ->
Unit {
    public override fun invoke() {
        val entry = flagIndex + 7
        stepIndex = entry % 128
        val parity = entry % 2
        invoke_2()
        // flagIndex starts at 1, and invoke_2 keeps it odd (even stepIndex plus 3), so parity is 0
        // and neither throw is reached.
        if (parity != 0) {
            throw NullPointerException()
        }
        val exit = flagIndex + 35
        stepIndex = exit % 128
        if (exit % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    fun invoke_2() {
        val entry = stepIndex + 3
        flagIndex = entry % 128
        receiver.navigateBack()
        val exit = flagIndex + 1
        stepIndex = exit % 128
    }
}
