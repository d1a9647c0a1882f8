/*
 * Collects the list of transaction purposes and, for each non-null list, builds a single-item
 * chooser over it inside the fragment's purpose component. The chooser's action callback goes
 * through PayQRDetailsFragmentSetObservers21ExternalSyntheticLambda0. Its starting selection comes
 * from the view model's purpose position, the same value onPurposeChooserState writes back. A null
 * emission leaves the component as it was.
 */
package app.com.brd.ui.payment.qrcodepay.send.pay

import app.com.brd.R
import app.com.brd.data.models.paymentsmodels.TransactionPurpose
import com.veldarex.shared.components.SingleItemChooserComponent
import com.veldarex.shared.extensions.visibility
import kotlinx.coroutines.flow.FlowCollector

class PayQRDetailsFragmentObserver2(
    private val fragment: PayQRDetailsFragment
) : FlowCollector<List<TransactionPurpose.OutDtIBFTPOT>?> {
    override suspend fun emit(value: List<TransactionPurpose.OutDtIBFTPOT>?) {
        if (value == null) return
        fragment.binding.componentSelectPurpose.apply {
            // A new chooser is built on every non-null emission; the !! on purposeList makes any
            // purpose without one throw here.
            SingleItemChooserComponent(
                binding = this,
                title = fragment.getString(R.string.select_purpose),
                subtitle = fragment.getString(R.string.purpose),
                canSearch = false,
                items = value.map { it.purposeList!! },
                actionState = PayQRDetailsFragmentSetObservers21ExternalSyntheticLambda0(fragment)::invoke
            ).apply {
                // Restores the stored position, so a rebuilt chooser keeps the earlier pick.
                setSelectedValue(fragment.viewModel.getSelectedPurposeItemPosition().value)
            }
        }
    }

    companion object {
        // The purpose chooser's state, which PayQRDetailsFragmentSetObservers21ExternalSyntheticLambda0 hands on.
        @JvmStatic
        internal fun onPurposeChooserState(fragment: PayQRDetailsFragment, selectedPurpose: Boolean?, pos: Int) {
            fragment.apply {
                viewModel.getSelectedPurposeItemPosition().value = pos
                // The relation group is shown only when selectedPurpose is false; a null
                // selectedPurpose throws.
                binding.groupPurposeRelation.visibility(!selectedPurpose!!)
            }
        }
    }
}
