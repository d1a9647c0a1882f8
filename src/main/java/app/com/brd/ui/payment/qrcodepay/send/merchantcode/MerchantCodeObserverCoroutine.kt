/*
 * Fills a merchant-type chooser from merchant entries once its layout renders, and links it to the
 * fragment's till code field and continue button. Expanding or collapsing the list stores the
 * position in the view model and shows or hides those views, and picking an item clears the till
 * code input.
 */
package app.com.brd.ui.payment.qrcodepay.send.merchantcode

import app.com.brd.R
import app.com.brd.data.models.qrmodels.P2MMerchantLOV
import com.veldarex.shared.components.SingleItemChooserComponent
import com.veldarex.shared.databinding.LayoutItemSelectionBinding
import com.veldarex.shared.extensions.doOnRender
import com.veldarex.shared.extensions.visibility

class MerchantCodeObserverCoroutine(private val fragment: MerchantCodeFragment) {

    suspend operator fun invoke(list: List<P2MMerchantLOV.MerchantLOVDataTable>) {
        with(fragment.binding.componentSelectIdType) {
            doOnRender {
                showIdTypeChooser(fragment, list, it)
            }
        }
    }

    /**
     * A null merchant type shows as a blank row, so row positions still match list positions; the
     * view model's stored position restores the earlier choice.
     */
    private fun showIdTypeChooser(fragment: MerchantCodeFragment, list: List<P2MMerchantLOV.MerchantLOVDataTable>, binding: LayoutItemSelectionBinding) {
        // The fifth constructor parameter is left at its default value.
        SingleItemChooserComponent(binding,
                fragment.getString(R.string.select_id_type),
                subtitle = fragment.getString(R.string.id_type),
                icon = R.drawable.ic_icon_menu_personal_details,
                items= list.map { it.merchantType ?: "" },
                actionState = {isExpanded, position -> updateSelection(fragment, isExpanded, position)},
                onItemClick = {position -> resetTillCode(fragment, position)})
                .setSelectedValue(fragment.viewModel.selectedItemPosition.value)

    }

    private fun resetTillCode(fragment: MerchantCodeFragment, position: Int) {
        fragment.binding.tillCode.setText("")
        fragment.binding.tillCode.clearFocus()
        // The hint comes from the view model's selected entry, not from the clicked position.
        fragment.binding.tillCodeIl.hint = fragment.viewModel.selectedLOV.merchantType
    }

    private fun updateSelection(fragment: MerchantCodeFragment, isExpanded: Boolean, position: Int) {
        fragment.viewModel.selectedItemPosition.value = position
        // At -1 the till code field keeps its current visibility; otherwise it hides while the
        // list is expanded.
        if(fragment.viewModel.selectedItemPosition.value != -1)
            fragment.binding.tillCodeIl.visibility(!isExpanded)

        fragment.binding.continueButton.visibility(!isExpanded)
    }
}
