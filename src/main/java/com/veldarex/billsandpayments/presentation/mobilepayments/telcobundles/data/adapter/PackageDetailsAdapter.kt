/*
 * Shows telco packages that setItems has filtered and ordered, and calls onPackageClick when a
 * package's subscribe button is tapped. setItems filters by validity and bundle type, sorts by
 * price ascending, and reverses the list when the amount filter asks for high to low. It then
 * submits the list with onListUpdated as the submitList callback.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.adapter

import com.veldarex.billsandpayments.databinding.ItemBundlePackagesDetailsBinding
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.MobilePackagesResponse
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.domain.helper.MobileHelper
import com.veldarex.shared.base.adapters.BaseListAdapter
import com.veldarex.shared.extensions.setSingleClickListener

/**
 * The telco packages list: written from BundlePackagesDetailFragment (no file holds it). setItems
 * keeps the packages of the chosen validity and bundle type and orders them by price as the amount
 * filter says (MobileHelper's rule, README guesses).
 */
class PackageDetailsAdapter(
    private val onPackageClick: (MobilePackagesResponse) -> Unit,
) : BaseListAdapter<MobilePackagesResponse, ItemBundlePackagesDetailsBinding>(ItemBundlePackagesDetailsBinding::inflate) {

    /**
     * Defaults to a no-op, so setItems works before any listener is set. Each setOnListUpdated
     * call replaces the previous listener.
     */
    private var onListUpdated: () -> Unit = {}

    fun setOnListUpdated(listener: () -> Unit) {
        onListUpdated = listener
    }

    /**
     * A null validity, or VALIDITY_ALL in any case, keeps every package, and a null bundleType
     * keeps every type. A LOAD that is missing or not numeric sorts as 0.0. For example, loads
     * "50", "x" and "20" sort as x, 20, 50, and AMOUNT_HIGH_LOW turns that into 50, 20, x. Any
     * other amount value, null included, keeps the ascending order.
     */
    fun setItems(list: List<MobilePackagesResponse>?, validity: String?, amount: String?, bundleType: String?) {
        val items = list.orEmpty()
            .filter { validity == null || validity.equals(MobileHelper.TelcoBundles.VALIDITY_ALL.value, true) || it.DISPLAY_CATEGORY.equals(validity, true) }
            .filter { bundleType == null || it.BUNDLE_TYPE.equals(bundleType, true) }
            .sortedBy { it.LOAD?.toDoubleOrNull() ?: 0.0 }
        val ordered = if (amount.equals(MobileHelper.TelcoBundles.AMOUNT_HIGH_LOW.value, true)) items.reversed() else items
        submitList(ordered) { onListUpdated() }
    }

    /**
     * Name, validity and load are shown as the raw response strings. The click listener is reset
     * on each bind, so a recycled row subscribes to its current package.
     */
    override fun onBindData(binding: ItemBundlePackagesDetailsBinding, model: MobilePackagesResponse, position: Int) = with(binding) {
        bundleNameTV.text = model.NAME
        bundleValidityTV.text = model.VALIDITY
        valueAmountTV.text = model.LOAD
        subscribeBtn.setSingleClickListener { onPackageClick(model) }
    }
}
