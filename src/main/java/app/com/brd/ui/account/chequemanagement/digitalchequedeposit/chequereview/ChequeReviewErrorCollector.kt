/*
 * Shows an OK dialog, hosted by the review fragment's child fragment manager, for each
 * error-message event that the base view model emits.
 */
package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.chequereview

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show

import kotlinx.coroutines.flow.FlowCollector

internal class ChequeReviewErrorCollector constructor(
        private val fragment : ReviewChequeFragment
) : FlowCollector<BaseViewModel.BaseEvent>{

    /**
     * Only ShowErrorMessage opens a dialog; every other base event returns Unit with no effect.
     */
    override suspend fun emit(value: BaseViewModel.BaseEvent) = when (value) {
        is BaseViewModel.BaseEvent.ShowErrorMessage ->
            DialogBox.ok(msg = value.msg) {}.show(fragment.childFragmentManager)
        else -> Unit
    }
}
