/*
 * Reacts to the selection screen's own events as a flow collector. Error events show an OK dialog
 * on the fragment's child fragment manager, and plan navigation events move to the plans screen
 * carrying the event's account info.
 */
package app.com.brd.ui.payment.banca.selectplan

import app.com.brd.ui.payment.banca.selectplan.SelectInsurancePlanViewModel.SelectInsuranceEvents.NavigateToYouProtectPlanScreen
import app.com.brd.ui.payment.banca.selectplan.SelectInsurancePlanViewModel.SelectInsuranceEvents.ShowErrorMessage
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector

class ErrorMessageCollector(private val fragment: SelectInsurancePlanFragment) : FlowCollector<SelectInsurancePlanViewModel.SelectInsuranceEvents> {
    override suspend fun emit(value: SelectInsurancePlanViewModel.SelectInsuranceEvents) {
        when(value){
            is ShowErrorMessage -> {
                val dialog = DialogBox.ok(value.msg) { } as BottomSheetDialogFragment
                dialog.show(fragment.childFragmentManager)
            }
            is NavigateToYouProtectPlanScreen-> {
                // The event's account info is passed as the argument of the generated navigation
                // action to the plans screen.
                fragment.navigateTo(SelectInsurancePlanFragmentDirections.actionSelectInsurancePlanFragmentToYouProtectPlansFragment(value.accountInfo))
            }
        }
    }
}
