/*
 * Collects base view-model events and, for an error-message event, shows an OK dialog with that
 * message over the fragment; every other event is ignored.
 */
package app.com.brd.ui.account.wealthmanagement.display

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show

import kotlinx.coroutines.flow.FlowCollector

class ErrorEventCollector(private val fragment: WealthManagementDisplayFragment) : FlowCollector<BaseViewModel.BaseEvent> {
  override suspend fun emit(value: BaseViewModel.BaseEvent) {
    when (value) {
      is BaseViewModel.BaseEvent.ShowErrorMessage -> {
        // The OK callback is empty, so closing the dialog triggers nothing more.
        val dialog = DialogBox.ok(
            msg = value.msg
        ) { }
        dialog.show( fragment.childFragmentManager)
      }
        else -> {}
    }
  }
}
