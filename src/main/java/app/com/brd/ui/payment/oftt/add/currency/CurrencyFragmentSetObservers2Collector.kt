/*
 * Collects an Int mode from a flow and restyles the bank code/address selector in the fragment's
 * binding, calling autoAnimate on the scroll root before any view changes.
 */
package app.com.brd.ui.payment.oftt.add.currency

import app.com.brd.R
import app.com.brd.utils.visibleViews
import com.veldarex.shared.extensions.autoAnimate
import com.veldarex.shared.extensions.color
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.setBackgroundTint
import kotlinx.coroutines.flow.FlowCollector

internal class CurrencyFragmentSetObservers2Collector(
    private val fragment: CurrencyFragment
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        fragment.binding.scrollRoot.autoAnimate()
        // Mode 0 highlights bankCode and sets the code details text and hint; mode 1 highlights
        // bankAddress with the address text and hint; any other value hides the input and the
        // details text.
        when (value) {
            0 -> with(fragment.binding) {
                visibleViews(bankCodeAddressIl, details)
                // The selected option gets the mountain_meadow tint with white text, and the other
                // gets the mischka tint with woodsmoke text; modes 0 and 1 swap these.
                bankCode.setBackgroundTint(R.color.mountain_meadow)
                bankCode.setTextColor(fragment.color(R.color.white))
                bankAddress.setBackgroundTint(R.color.mischka)
                bankAddress.setTextColor(fragment.color(R.color.woodsmoke))
                details.text = fragment.getString(R.string.remittance_bank_code_details)
                bankCodeAddressIl.hint = fragment.getString(R.string.bank_code)
            }
            1 -> with(fragment.binding) {
                visibleViews(bankCodeAddressIl, details)
                bankCode.setBackgroundTint(R.color.mischka)
                bankCode.setTextColor(fragment.color(R.color.woodsmoke))
                bankAddress.setBackgroundTint(R.color.mountain_meadow)
                bankAddress.setTextColor(fragment.color(R.color.white))
                details.text = fragment.getString(R.string.remittance_bank_address)
                bankCodeAddressIl.hint = fragment.getString(R.string.bank_address)
            }
            else -> with(fragment.binding) {
                bankCodeAddressIl.gone()
                details.gone()
            }
        }
    }
}
