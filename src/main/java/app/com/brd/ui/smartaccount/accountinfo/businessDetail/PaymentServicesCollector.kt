/*
 * Fills the picker with the names of the received payment services and hides the occupation block
 * when the list is empty. It then scrolls to the view model's selected position. In a resumed
 * flow, that position is first replaced by the index of the service saved in the session.
 */
package app.com.brd.ui.smartaccount.accountinfo.businessDetail

import android.view.View
import app.com.brd.data.api.helpers.SmartAccountSession
import app.com.brd.data.models.smartaccount.SAAccountPrefLOVModel.SAPaymentServicesList
import app.com.brd.ui.smartaccount.components.StringPickerComponent
import com.veldarex.shared.extensions.trimDot
import kotlinx.coroutines.flow.FlowCollector

open class PaymentServicesCollector(
    open var fragment: SABusinessDetailFragment,
    open var serviceComp: StringPickerComponent
) : FlowCollector<List<SAPaymentServicesList>> {

    override suspend fun emit(value: List<SAPaymentServicesList>) {
        fragment.binding.compOccupation.root.visibility =
            if (value.isNotEmpty()) View.VISIBLE else View.GONE

        serviceComp.submitList(value.map { it.paymentServiceName })

        fragment.binding.root.post {
            var position = fragment.getViewModel.selectedPaymentServicePosition.value
            // When resuming, preselect the payment service saved in the session
            if (SmartAccountSession.isResumeFlow() && SmartAccountSession.paymentService.length > 0) {
                val index = value.indexOfFirst {
                    it.paymentServiceID.trimDot() == SmartAccountSession.paymentService
                }
                // With no match, indexOfFirst gives -1 and the view model's earlier position is
                // kept. A match at the second entry stores 1 in the view model and scrolls there.
                if (index != -1) {
                    fragment.getViewModel.selectedPaymentServicePosition.value = index
                    position = index
                }
            }
            serviceComp.scrollToPosition(position)
        }
    }
}
