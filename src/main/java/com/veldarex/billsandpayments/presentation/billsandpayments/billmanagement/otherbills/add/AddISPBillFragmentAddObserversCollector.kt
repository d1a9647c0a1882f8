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
        val companyNames = list.map { it.companyName ?: "" }
        SingleItemChooserComponent(
            component,
            selectCompany,
            company,
            R.drawable.ic_icon_isp_bill,
            items = companyNames
        ) { isSelected, position ->
            fragment.viewModel.selectedItemPosition.value = position
            fragment.binding.group.visibility(!isSelected)
            if (position.isValidPosition()) {
                val lengthMax = fragment.viewModel.bills.value[position].lengthMax
                if (lengthMax != null) {
                    // Reset the consumer number and limit it to the selected company's maximum length
                    val consumerNumber = fragment.binding.consumerNumber
                    consumerNumber.clear()
                    consumerNumber.setMaxLength(lengthMax.trimDot().toInt())
                }
            }
        }.setSelectedValue(fragment.viewModel.selectedItemPosition.value)
    }
}
