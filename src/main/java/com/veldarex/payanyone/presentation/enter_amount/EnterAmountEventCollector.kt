package com.veldarex.payanyone.presentation.enter_amount

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show

// Error events from the view model are shown in an OK dialog on the child fragment manager.
internal suspend fun EnterAmountFragment.handleEvent(event: BaseViewModel.BaseEvent) {
    if (event is BaseViewModel.BaseEvent.ShowErrorMessage) {
        DialogBox.ok(event.msg) {}.show(childFragmentManager)
    }
}
