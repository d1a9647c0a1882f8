/*
 * Turns each incoming base event into UI work for the owning fragment; only the error-message case
 * does anything, and other events are ignored.
 */
package com.veldarex.payanyone.presentation.pay

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

// Collects view model events for PayAnyonePayFragment and shows error messages in an OK dialog.
internal class AddObserversSuspendLambda(private val owner: PayAnyonePayFragment) {

    suspend fun invoke(it: BaseViewModel.BaseEvent) {
        when (it) {
            is BaseViewModel.BaseEvent.ShowErrorMessage -> {
                // The as cast throws ClassCastException unless DialogBox.ok returns a
                // BottomSheetDialogFragment.
                val errorBottomSheet =
                    DialogBox.ok(it.msg) { } as BottomSheetDialogFragment
                // Showing through childFragmentManager scopes the sheet to this fragment rather
                // than its activity.
                errorBottomSheet
                    .show(owner.childFragmentManager)
            }

            else -> {}
        }
    }
}
