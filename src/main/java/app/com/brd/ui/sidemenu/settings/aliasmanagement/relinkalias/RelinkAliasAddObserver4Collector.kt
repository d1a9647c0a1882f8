/*
 * Shows an OK dialog on the fragment's child fragment manager for each ShowErrorMessage base
 * event.
 */
package app.com.brd.ui.sidemenu.settings.aliasmanagement.relinkalias

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector

class RelinkAliasAddObserver4Collector(private val fragment: RelinkAliasFragment) : FlowCollector<BaseViewModel.BaseEvent> {
    override suspend fun emit(value: BaseViewModel.BaseEvent) {
        when (value) {
            is BaseViewModel.BaseEvent.ShowErrorMessage -> DialogBox.ok(
                msg = value.msg,
            ) {}.show(fragment.childFragmentManager)
            else -> Unit
        }
    }
}
