/*
 * Turns a view model's ShowErrorMessage event into an OK dialog on the review payment fragment and
 * ignores every other event type.
 */
package com.veldarex.payanyone.presentation.review_payment

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show

class ReviewPaymentEventHandler(private val fragment: ReviewPaymentFragment) {
    suspend fun handleEvent(result: BaseViewModel.BaseEvent): Unit {
        if (result is BaseViewModel.BaseEvent.ShowErrorMessage) {
            // The OK callback is empty, so pressing OK triggers no further action.
            val okCancelDialog = DialogBox.ok(result.msg) { }
            val childFragmentManager = fragment.childFragmentManager
            // The dialog is shown through the fragment's childFragmentManager.
            okCancelDialog.show(childFragmentManager)
        }
    }
}
