package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.payeedetails

import android.view.View
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector

internal class AllObservers3Collector(private val payeeFragment: MobilePayeeDetailsFragment) : FlowCollector<BaseViewModel.BaseEvent> {

    /**
     * Only error-message events are handled; all other event types are ignored.
     */
    override suspend fun emit(value: BaseViewModel.BaseEvent) {
        if (value is BaseViewModel.BaseEvent.ShowErrorMessage)
            // The continue button is disabled whether the user taps OK or dismisses the dialog, so
            // the user cannot go on after an error, and the dialog is shown through the fragment's
            // child fragment manager.
            DialogBox.ok(msg = value.msg,
                onClick = { _: View -> payeeFragment.disableContinueButton() },
                onDismiss = { payeeFragment.disableContinueButton() }).show(
                payeeFragment.childFragmentManager
            )
    }

}
