/*
 * Reacts to events from the base view model while the BMV scan dialog is showing. An error event
 * opens an OK dialog with the event's message, and a success event opens a receipt dialog filled
 * from the dialog's consumer product model; all other events are ignored.
 */
package com.veldarex.moreoptions.presentation.bmv.bmvscan

import com.veldarex.bmvbase.dialogs.GenerateReceiptDialogFragment
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show

import kotlinx.coroutines.flow.FlowCollector

internal class InitObserversCollector(private val dialogFragment: BMVScanDialogFragment) :
    FlowCollector<BaseViewModel.BaseEvent> {
    /**
     * Both dialogs are shown on the child fragment manager of dialogFragment, so they are attached
     * to that dialog rather than to the activity.
     */
    override suspend fun emit(value: BaseViewModel.BaseEvent) {
        when (value) {
            is BaseViewModel.BaseEvent.ShowErrorMessage -> {
                DialogBox.ok(value.msg) {}
                    .show(dialogFragment.childFragmentManager)
            }
            is BaseViewModel.BaseEvent.ShowSuccessMessage -> {
                GenerateReceiptDialogFragment.display(
                    GenerateReceiptDialogFragment.Model(
                        dialogFragment.bmvConsumerProductModel.name,
                        dialogFragment.bmvConsumerProductModel.cnic,
                        dialogFragment.bmvConsumerProductModel.phoneNum,
                        dialogFragment.bmvConsumerProductModel.refNumber
                    )
                ) {
                    // In the callback given to display, the host activity is finished first and
                    // the shared view model is then asked to navigate to the base activity.
                    dialogFragment.requireActivity().finish()
                    dialogFragment.sharedViewModel.navigateToBaseActivity()
                }.show(dialogFragment.childFragmentManager)
            }
            else -> {}
        }
    }

}
