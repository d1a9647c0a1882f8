/*
 * Reacts to view-model events for the request-history fragment: an error-message event opens an OK
 * dialog in the fragment's child fragment manager, and other events are ignored. The companion's
 * two counters are stepped around each action but decide nothing in invoke; the only branch they
 * drive is in onDialogOk.
 */
package app.com.brd.ui.payment.p2mrequesttopay.presentation.requesthistory

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show

class P2MRequestHistoryObserver internal constructor(private val owner: P2MRequestHistoryFragment) {
    // Shows error events from the view model in a dialog
    suspend operator fun invoke(asyncEvent: BaseViewModel.BaseEvent) {
        val i: kotlin.Int = 2 % 2
        val next: kotlin.Int = stateA + 25
        stateB = next % 128
        val parity: kotlin.Int = next % 2
        if (asyncEvent is BaseViewModel.BaseEvent.ShowErrorMessage) {
            // The OK callback runs onDialogOk and yields its Unit as the lambda result.
            val dialog = DialogBox.ok(asyncEvent.msg) {
                val i5: kotlin.Int = 2 % 2
                val next1: kotlin.Int = stateA + 65
                stateB = next1 % 128
                val parity1: kotlin.Int = next1 % 2
                val unit = onDialogOk()
                val next2: kotlin.Int = stateB + 123
                stateA = next2 % 128
                val parity2: kotlin.Int = next2 % 2
                unit
            } as BottomSheetDialogFragment
            // The owner's child fragment manager ties the dialog to the fragment rather than to
            // its activity.
            dialog.show(owner.childFragmentManager)
            val next3: kotlin.Int = stateA + 3
            stateB = next3 % 128
            val parity3: kotlin.Int = next3 % 2
        }
    }

    private companion object {
        private var stateA: Int = 0
        private var stateB: Int = 1

        /**
         * Throws NullPointerException when the second sum is even; for example, with stateB at 1,
         * stateA becomes 6 and the sum 97 is odd, so Unit is returned.
         */
        private fun onDialogOk(): Unit {
            val next: Int = stateB + 5
            stateA = next % 128
            val unit = Unit
            val next1: Int = stateA + 91
            stateB = next1 % 128
            if (next1 % 2 == 0) {
                throw NullPointerException()
            }
            return unit
        }
    }
}
