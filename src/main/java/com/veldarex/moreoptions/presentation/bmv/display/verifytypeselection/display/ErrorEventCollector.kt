/*
 * Shows an OK dialog carrying the message of each ShowErrorMessage event; any other event is
 * ignored.
 */
package com.veldarex.moreoptions.presentation.bmv.display.verifytypeselection.display

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show

internal class ErrorEventCollector(private val fragment: BmvVerifyTypeFragment) {
    suspend fun invokeSuspend(event: BaseViewModel.BaseEvent) {
        if (event is BaseViewModel.BaseEvent.ShowErrorMessage) {
            // The OK action is empty, and the cast throws unless DialogBox.ok returns a
            // BottomSheetDialogFragment.
            val fragmentDialog = DialogBox.ok(event.msg) {} as BottomSheetDialogFragment
            fragmentDialog.show(fragment.childFragmentManager)
        }
    }
}
