/*
 * Builds a company chooser over the fragment's binding component from the given bill info tables,
 * then preselects the position held in the view model; onItemSelected writes a chosen position
 * back to the view model and toggles the group view.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.add

import com.veldarex.billsandpayments.R
import com.veldarex.shared.components.SingleItemChooserComponent
import com.veldarex.shared.data.model.paymentsmodels.bills.BillInfo
import com.veldarex.shared.extensions.visibility

class AddMobilePayeeFragmentAddObservers2(
    private val fragment: AddMobilePayeeFragment
) {

    suspend fun invoke(items: List<BillInfo.Table>) {
        val component = fragment.binding.component

        SingleItemChooserComponent(
            component,
            fragment.getString(R.string.select_company),
            fragment.getString(R.string.company),
            R.drawable.ic_icon_mobile_postpaid_bill,
            items = items.map {
                // Null names map to empty strings, so each table still gets one entry and
                // positions line up with the tables.
                it.name ?: ""
            },
            actionState = AddMobilePayeeFragmentLambda0(fragment)
        )
            // set default selected item
            .setSelectedValue(fragment.viewModel.selectedItemPosition.value)
    }

    internal fun onItemSelected(
        fragment: AddMobilePayeeFragment,
        listNotEmpty: Boolean,
        selectedItemPosition: Int
    ) {
        fragment.viewModel.selectedItemPosition.value = selectedItemPosition
        // The group receives the negation of listNotEmpty.
        fragment.binding.group.visibility(listNotEmpty.not())
    }
}
