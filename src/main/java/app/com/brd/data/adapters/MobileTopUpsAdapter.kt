/*
 * Shows a list of prepaid service entries as payee rows, filling each row's name, number, company
 * and initials from the entry, and passes the tapped entry to the callback the caller supplies.
 */
package app.com.brd.data.adapters

import app.com.brd.databinding.PaymentMobilePayeeItemBinding
import com.veldarex.shared.base.adapters.BaseListAdapter
import com.veldarex.shared.data.model.paymentsmodels.PrepaidServices
import com.veldarex.shared.extensions.initials
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.toTitleCase

class MobileTopUpsAdapter(
    private val onItemClick: (PrepaidServices.Table) -> Unit
) : BaseListAdapter<PrepaidServices.Table, PaymentMobilePayeeItemBinding>(PaymentMobilePayeeItemBinding::inflate) {

    override fun onBindData(binding: PaymentMobilePayeeItemBinding, item: PrepaidServices.Table, position: Int) {

        binding.run {
            nameOfPerson.text = item.nick.toTitleCase()
            accountNumber.text = item.consumerNumber
            bankName.text = item.companyName.toTitleCase()
            // The initials come from the same title-cased nick shown in nameOfPerson, so the two
            // texts stay consistent.
            nameInitials.text = item.nick.toTitleCase().initials()
            // The listener captures this item, so a tap reports the bound entry itself rather than
            // its position.
            rootLayout.setSingleClickListener {
                onItemClick(item)
            }
        }
    }
}
