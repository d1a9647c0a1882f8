package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.mtagconfirmdetails

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show

// Shows an error dialog for every ShowErrorMessage event emitted by the view model
private class MTagConfirmDetailsFragmentAllObservers4(
    private val detailsFragment: MTagConfirmDetailsFragment
) {
    suspend operator fun invoke(event: BaseViewModel.BaseEvent) {
        if (event is BaseViewModel.BaseEvent.ShowErrorMessage) {
            val dialog = DialogBox.ok(event.msg) {
            }
            dialog.show(detailsFragment.childFragmentManager)
        }
    }
}
