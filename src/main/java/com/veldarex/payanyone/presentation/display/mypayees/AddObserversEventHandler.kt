package com.veldarex.payanyone.presentation.display.mypayees

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show

// Shows an "OK" dialog for every error message event emitted by the view model.
internal class AddObserversEventHandler(
    private val fragment: MyPayeesFragment
) : suspend (BaseViewModel.BaseEvent) -> Unit {

    override suspend fun invoke(event: BaseViewModel.BaseEvent) {
        if (event is BaseViewModel.BaseEvent.ShowErrorMessage) {
            // The OK button needs no extra action.
            val dialog = DialogBox.ok(event.msg) { } as BottomSheetDialogFragment
            dialog.show(fragment.childFragmentManager)
        }
    }
}
