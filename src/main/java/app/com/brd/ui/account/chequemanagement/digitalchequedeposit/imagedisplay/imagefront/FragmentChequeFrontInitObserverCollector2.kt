/*
 * Shows each error-message event from the base view model as an OK dialog; all other base events
 * are ignored.
 */
package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.imagedisplay.imagefront

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector

internal class FragmentChequeFrontInitObserverCollector2(private val front: FragmentChequeFront) :
    FlowCollector<BaseViewModel.BaseEvent> {
    override suspend fun emit(value: BaseViewModel.BaseEvent) {
        when (value) {
            is BaseViewModel.BaseEvent.ShowErrorMessage -> {
                // Showing the dialog through the child fragment manager ties it to this fragment's
                // lifecycle.
                DialogBox.ok(value.msg) { }.show(front.childFragmentManager)
            }
            else -> {}
        }
    }

}
