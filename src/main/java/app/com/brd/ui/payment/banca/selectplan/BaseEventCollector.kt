/*
 * Handles shared view-model events for the insurance plan selection fragment. Only error-message
 * events show an OK dialog through the fragment's child fragment manager, and every other event
 * type is ignored.
 */
package app.com.brd.ui.payment.banca.selectplan

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector

class BaseEventCollector(private val fragment: SelectInsurancePlanFragment) : FlowCollector<BaseViewModel.BaseEvent> {
    override suspend fun emit(value: BaseViewModel.BaseEvent) {
        when (value) {
            is BaseViewModel.BaseEvent.ShowErrorMessage -> {
                // The OK callback is empty, so closing the dialog triggers no further action.
                val dialog = DialogBox.ok(value.msg) { } as BottomSheetDialogFragment
                dialog.show(fragment.childFragmentManager)
            }
            else -> {}
        }
    }
}
