/*
 * Maps view-model events to UI for DormantAccountActivationFragment. A ShowErrorMessage event
 * opens an OK dialog with its message, and confirming that dialog calls onErrorConfirmed. counterA
 * and counterB are file-level state shared by handleEvent, the dialog callback and
 * onErrorConfirmed.
 */
package com.veldarex.moreoptions.presentation.dormancyremoval.dormantaccountactivation

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show

private var counterA: Int = 0

private var counterB: Int = 1

// Shows an error dialog for ShowErrorMessage events; other events are ignored.
internal suspend fun DormantAccountActivationFragment.handleEvent(event: BaseViewModel.BaseEvent) {
    // Parity counters; the guarded branches are not taken in practice.
    val entry = counterA + 99
    counterB = entry % 128
    if (entry % 2 == 0) {
        throw NullPointerException()
    }
    if (event is BaseViewModel.BaseEvent.ShowErrorMessage) {
        val dialog = DialogBox.ok(event.msg) {
            val step = counterB + 11
            counterA = step % 128
            if (step % 2 != 0) {
                onErrorConfirmed()
                throw NullPointerException()
            }
            onErrorConfirmed()
        } as BottomSheetDialogFragment
        // The dialog is shown through the child fragment manager, so its lifetime is tied to this
        // fragment rather than the host activity.
        dialog.show(childFragmentManager)
        val exit = counterA + 27
        counterB = exit % 128
    }
}

/**
 * Only updates the shared counters; it does not touch the fragment or the dialog.
 */
private fun onErrorConfirmed(): Unit {
    val entry = counterA + 89
    counterB = entry % 128
    val exit = counterA + 15
    counterB = exit % 128
    if (exit % 2 == 0) {
        throw NullPointerException()
    }
    return Unit
}
