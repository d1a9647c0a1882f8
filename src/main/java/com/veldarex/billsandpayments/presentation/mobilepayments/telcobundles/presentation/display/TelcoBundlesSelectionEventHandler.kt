/*
 * Reacts to selection events from TelcosBundlesSelectionViewModel. A ShowErrorMessage event opens
 * an OK dialog with its message on the fragment's child fragment manager, and any other event type
 * does nothing. Two file-level counters are updated and checked for parity around each step, but
 * flagIndex stays even and stepIndex stays odd, so no throw is reached.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.display

import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show

// Counters driving the parity checks that guard each step below
private var flagIndex: Int = 0

private var stepIndex: Int = 1

internal fun handleSelectionEvent(
    fragment: TelcoBundlesSelectionFragment,
    event: TelcosBundlesSelectionViewModel.TelcoBundleSelectionEvent
) {
    val entry = flagIndex + 27
    stepIndex = entry % 128
    if (entry % 2 == 0) {
        throw NullPointerException()
    }
    when (event) {
        is TelcosBundlesSelectionViewModel.TelcoBundleSelectionEvent.ShowErrorMessage -> {
            // The OK callback calls onErrorDialogOk. With an even flagIndex, before (plus 105) and
            // after (plus 101) are both odd, so neither check throws.
            DialogBox.ok(event.errorMessage) {
                val before = flagIndex + 105
                stepIndex = before % 128
                onErrorDialogOk()
                if (before % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
                val after = flagIndex + 101
                stepIndex = after % 128
                if (after % 2 == 0) {
                    throw NullPointerException()
                }
                Unit
            }.show(fragment.childFragmentManager)
            val exit = stepIndex + 23
            flagIndex = exit % 128
            if (exit % 2 != 0) {
                throw NullPointerException()
            }
        }
    }
}

private fun onErrorDialogOk() {
    val step = stepIndex + 47
    flagIndex = step % 128
    if (step % 2 != 0) {
        throw NullPointerException()
    }
}
