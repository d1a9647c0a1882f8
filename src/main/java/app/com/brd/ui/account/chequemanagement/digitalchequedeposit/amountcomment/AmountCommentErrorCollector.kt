/*
 * Shows error events from the amount-and-comment cheque screen to the user. Each ShowErrorMessage
 * event's msg appears in an OK dialog shown through the fragment's child fragment manager, and
 * every other BaseEvent is ignored.
 */
package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.amountcomment

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector

internal class AmountCommentErrorCollector(private val fragment: AmountCommentDigitalChequeFragment) : FlowCollector<BaseViewModel.BaseEvent> {

    override suspend fun emit(value: BaseViewModel.BaseEvent) {
        if (value is BaseViewModel.BaseEvent.ShowErrorMessage) {
            val dialog: BottomSheetDialogFragment = DialogBox.ok(value.msg) {}
            dialog.show(fragment.childFragmentManager)
        }
    }
}
