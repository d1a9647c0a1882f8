/*
 * Reacts to base view-model events for the sign-up fragment; every event other than
 * ShowErrorMessage is ignored.
 */
package com.veldarex.signup.presentation.signupecbmv

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show

/** Closes the loading dialog and shows the message of an error event in a dialog. */
internal class ErrorEventCollector(private val fragment: SignUpECBMVFragment) :
    suspend (BaseViewModel.BaseEvent) -> Unit {

    override suspend fun invoke(event: BaseViewModel.BaseEvent) {
        if (event is BaseViewModel.BaseEvent.ShowErrorMessage) {
            // Nothing is dismissed when no loading dialog is held.
            fragment.bmvLoadingDialog?.dismiss()
            val dialog = DialogBox.ok(
                event.msg,
                onDismiss = { }
            ) as BottomSheetDialogFragment
            // Shown through the child fragment manager, so the dialog is tied to the fragment
            // rather than the activity.
            dialog.show(fragment.childFragmentManager)
        }
    }
}
