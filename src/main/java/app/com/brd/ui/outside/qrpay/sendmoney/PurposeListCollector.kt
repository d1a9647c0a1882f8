/*
 * Builds the purpose chooser whenever a non-null purpose list arrives, while a null emission
 * leaves the current chooser as it is. Each list creates a new chooser on the same binding, then
 * restores the position stored in the view model, so a re-emitted list keeps the user's choice.
 */
package app.com.brd.ui.outside.qrpay.sendmoney

import app.com.brd.R
import app.com.brd.data.models.paymentsmodels.TransactionPurpose
import com.veldarex.shared.components.SingleItemChooserComponent
import com.veldarex.shared.extensions.visibility
import kotlinx.coroutines.flow.FlowCollector

class PurposeListCollector(private val fragment: SendMoneyQrOutsideFragment) : FlowCollector<List<TransactionPurpose.OutDtIBFTPOT>?> {
    override suspend fun emit(value: List<TransactionPurpose.OutDtIBFTPOT>?) {
        value?.let { purposeList ->
            fragment.binding.componentSelectPurpose.apply {
                SingleItemChooserComponent(
                    binding = this,
                    title = fragment.getString(R.string.select_purpose),
                    subtitle = fragment.getString(R.string.purpose),
                    canSearch = false,
                    items = purposeList.map {
                        it.purposeList!!
                    },
                    actionState = { isPlaceHolder, index ->
                        fragment.viewModel.selectedPurposeItemPosition.value = index
                        fragment.binding.groupPurposeRelation.visibility(!isPlaceHolder)
                    }
                ).setSelectedValue(fragment.viewModel.selectedPurposeItemPosition.value)
            }
        }
    }

}
