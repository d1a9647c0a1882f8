/*
 * Turns base view-model events into UI on MainActivity: an error message shows in an OK dialog on
 * the activity's fragment manager, and every other event is ignored.
 */
package app.com.brd.ui.activities

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector

class BaseEventCollector(private val activity: MainActivity) : FlowCollector<BaseViewModel.BaseEvent>  {
    override suspend fun emit(value: BaseViewModel.BaseEvent) {
        when (value) {
            is BaseViewModel.BaseEvent.ShowErrorMessage -> {
                DialogBox.ok(value.msg).show(activity.supportFragmentManager)
            }
            else -> Unit
        }
    }
}
