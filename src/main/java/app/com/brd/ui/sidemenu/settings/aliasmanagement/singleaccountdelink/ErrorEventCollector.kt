/*
 * Handles view-model base events: a ShowErrorMessage event opens an OK dialog with its message on
 * the fragment's child fragment manager, and every other event is ignored.
 */
package app.com.brd.ui.sidemenu.settings.aliasmanagement.singleaccountdelink

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorEventCollector<T>(private val fragment: SingleAccountDelinkFragment) : FlowCollector<BaseViewModel.BaseEvent> {
    override suspend fun emit(value: BaseViewModel.BaseEvent) {
        when (value) {
            is BaseViewModel.BaseEvent.ShowErrorMessage -> {
                // The OK callback is empty, so dismissing the dialog triggers nothing further.
                DialogBox.ok(msg = value.msg) {
                }.show(fragment.childFragmentManager)
            }
            else -> Unit
        }
    }
}
