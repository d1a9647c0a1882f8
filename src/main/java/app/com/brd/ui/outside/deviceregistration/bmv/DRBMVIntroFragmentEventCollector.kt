/*
 * Collects view-model events for the BMV intro fragment and acts only on error messages. For each
 * one it first dismisses the fragment's loading dialog, if there is one, and then shows an OK
 * dialog with the message. All other events are ignored.
 */
package app.com.brd.ui.outside.deviceregistration.bmv

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show

import kotlinx.coroutines.flow.FlowCollector

internal class DRBMVIntroFragmentEventCollector(
    private val owner: DRBMVIntroFragment,
) : FlowCollector<BaseViewModel.BaseEvent> {
  override suspend fun emit(event: BaseViewModel.BaseEvent) {
    when (event) {
      is BaseViewModel.BaseEvent.ShowErrorMessage -> {
        owner.bmvLoadingDialog?.let {
          it.dismiss()
        }

        // The OK callback is empty, so closing the dialog triggers nothing further.
        DialogBox.ok(msg = event.msg) {}.show(owner.childFragmentManager)
      }
        else -> Unit
    }
  }
}
