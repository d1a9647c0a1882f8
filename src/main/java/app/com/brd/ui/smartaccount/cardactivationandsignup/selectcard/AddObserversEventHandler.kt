/*
 * Routes base view-model events from the debit card selection fragment to the UI, showing error
 * messages as dialogs.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.selectcard

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show

internal class AddObserversEventHandler(
    private val fragment: SASelectDebitCardFragment
) {

   /**
    * Only ShowErrorMessage produces UI, an OK dialog whose button does nothing; other events
    * return Unit.
    */
   fun handle (event: BaseViewModel.BaseEvent) = when (event) {
            is BaseViewModel.BaseEvent.ShowErrorMessage ->
                DialogBox.ok(
                    msg = event.msg
                ) { }.show(fragment.childFragmentManager)
            else -> Unit
        }
}
