package app.com.brd.ui.payment.qrcodepay.send.merchantcode

import app.com.brd.R
import app.com.brd.data.models.qrmodels.P2MMerchantLOV
import app.com.brd.databinding.FragmentMerchantCodeBinding
import com.veldarex.shared.components.SingleItemChooserComponent
import com.veldarex.shared.databinding.LayoutItemSelectionBinding
import com.veldarex.shared.extensions.doOnRender
import com.veldarex.shared.extensions.visibility

class MerchantCodeObserverCoroutine(private val fragment: MerchantCodeFragment) {

    suspend operator fun invoke(list: List<P2MMerchantLOV.MerchantLOVDataTable>) {
        with((fragment.binding as FragmentMerchantCodeBinding).componentSelectIdType) {
            doOnRender {
                showIdTypeChooser(fragment, list, it)
            }
        }
    }

    private fun showIdTypeChooser(fragment: MerchantCodeFragment, list: List<P2MMerchantLOV.MerchantLOVDataTable>, binding: LayoutItemSelectionBinding) {
        // The fifth constructor parameter is left at its default value.
        SingleItemChooserComponent(binding,
                fragment.getString(R.string.select_id_type),
                subtitle = fragment.getString(R.string.id_type),
                icon = R.drawable.ic_icon_menu_personal_details,
                items= list.map { it.merchantType ?: "" },
                actionState = {it, index -> updateSelection(fragment, it, index)},
                onItemClick = {fragmentIndex -> resetTillCode(fragment, fragmentIndex)})
                .setSelectedValue(fragment.viewModel.selectedItemPosition.value as Int)

    }

    private fun resetTillCode(fragment: MerchantCodeFragment, i: Int) {
        (fragment.binding as FragmentMerchantCodeBinding).tillCode.setText("")
        (fragment.binding as FragmentMerchantCodeBinding).tillCode.clearFocus()
        (fragment.binding as FragmentMerchantCodeBinding).tillCodeIl.hint = fragment.viewModel.selectedLOV.merchantType
    }

    private fun updateSelection(fragment: MerchantCodeFragment, it: Boolean, i: Int) {
        fragment.viewModel.selectedItemPosition.value = i
        if(fragment.viewModel.selectedItemPosition.value as Int != -1)
            (fragment.binding as FragmentMerchantCodeBinding).tillCodeIl.visibility(!it)

        (fragment.binding as FragmentMerchantCodeBinding).continueButton.visibility(!it)
    }
}
