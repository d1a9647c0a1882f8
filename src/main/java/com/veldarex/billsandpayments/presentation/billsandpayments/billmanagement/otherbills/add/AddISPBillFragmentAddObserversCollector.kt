/*
 * Turns each collected list of ISP bill tables into a freshly built company chooser on the
 * fragment. Each list is mapped to company names, the chooser is built on the fragment's binding
 * component, and selection changes go to a lambda wrapping the fragment. The view model's stored
 * position is then passed back to the chooser.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.add

import com.veldarex.billsandpayments.R
import com.veldarex.shared.components.SingleItemChooserComponent
import com.veldarex.shared.data.model.paymentsmodels.bills.BillInfo
import com.veldarex.shared.extensions.clear
import com.veldarex.shared.extensions.isValidPosition
import com.veldarex.shared.extensions.setMaxLength
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.visibility

/** Rebuilds the company chooser each time a new list of ISP bills is collected. */
internal class AddISPBillFragmentAddObserversCollector(
    private val fragment: AddISPBillFragment
) : suspend (List<BillInfo.Table>) -> Unit {

    override suspend fun invoke(list: List<BillInfo.Table>) {
        val component = fragment.binding.component
        val selectCompany = fragment.getString(R.string.select_company)
        val company = fragment.getString(R.string.company)
        // Null names become empty strings, so chooser positions keep matching the table list
        // indices.
        val companyNames = list.map { it.companyName ?: "" }
        val toggle = AddISPBillFragmentExternalSyntheticLambda0(fragment)
        // The chooser is rebuilt on every emission, so setSelectedValue reapplies the position
        // saved in selectedItemPosition.
        SingleItemChooserComponent(
            component,
            selectCompany,
            company,
            R.drawable.ic_icon_isp_bill,
            items = companyNames
        ) { isSelected, position ->
            toggle(isSelected, position)
        }.setSelectedValue(fragment.viewModel.selectedItemPosition.value)
    }
}
