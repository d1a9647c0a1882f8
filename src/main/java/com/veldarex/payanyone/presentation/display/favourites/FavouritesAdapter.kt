/*
 * Fills each payee list row with the record's title-cased name, initials, account number, bank
 * title and a star tinted by favourite state, and passes the tapped record to the caller's
 * callback.
 */
package com.veldarex.payanyone.presentation.display.favourites

import com.veldarex.payanyone.R
import com.veldarex.payanyone.databinding.ItemPayeeListBinding
import com.veldarex.shared.base.adapters.BaseListAdapter
import com.veldarex.shared.data.model.paymentsmodels.GetPayeeDetails
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.initials
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.setTint
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.extensions.visible

/**
 * Rows count as the same item when their userAccountId matches, and are rebound only when the
 * records differ by equality.
 */
class FavouritesAdapter(
    private val onItemClick: (GetPayeeDetails.GnbPayAnyOne) -> Unit
) : BaseListAdapter<GetPayeeDetails.GnbPayAnyOne, ItemPayeeListBinding>(
    ItemPayeeListBinding::inflate,
    { oldItem, newItem -> oldItem.userAccountId == newItem.userAccountId },
    { oldItem, newItem -> oldItem == newItem },
) {
    override fun onBindData(binding: ItemPayeeListBinding, item: GetPayeeDetails.GnbPayAnyOne, position: Int) {
        binding.apply {
            // The hidden image and shown star are set on every bind, not left to the layout.
            imageView2.gone()
            ivStar.visible()
            ivStar.setTint(if (item.isFavorite) R.color.Quaternary_04 else R.color.greyish)
            nameOfPerson.text = item.accountName.toTitleCase()
            accountNumber.text = item.accountNo
            bankName.text = item.bankTitle
            nameInitials.text = item.accountName.initials()
            // Each bind sets a new listener, so a tap reports the item currently bound to the row.
            root.setSingleClickListener {
                onItemClick(item)
            }
        }
    }
}
