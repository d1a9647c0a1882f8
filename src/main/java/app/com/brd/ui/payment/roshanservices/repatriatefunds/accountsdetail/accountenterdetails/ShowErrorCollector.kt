/*
 * Collects base view model events and, for an error message event, opens an OK dialog with its
 * text in the fragment's child fragment manager.
 */
package app.com.brd.ui.payment.roshanservices.repatriatefunds.accountsdetail.accountenterdetails

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector

// Shows error messages from the view model in a dialog.
internal class ShowErrorCollector(private val fragment: RepatriateAccountEnterDetailsFragment) : FlowCollector<BaseViewModel.BaseEvent> {
    override suspend fun emit(value : BaseViewModel.BaseEvent){
        // Other event types are ignored, and the OK callback is empty, so pressing it only closes
        // the dialog.
        if(value is BaseViewModel.BaseEvent.ShowErrorMessage)
            (DialogBox.ok(value.msg) {} as BottomSheetDialogFragment).show(fragment.childFragmentManager)
    }

}
