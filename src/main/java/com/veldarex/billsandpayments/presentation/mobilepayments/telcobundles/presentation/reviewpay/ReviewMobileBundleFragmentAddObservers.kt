/*
 * Binds a chosen telco bundle onto the review-and-pay screen as an extension of
 * ReviewMobileBundleFragment. Text fields come from the model, and the currency comes from the
 * UserSession account at the view model's selected position.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.reviewpay

import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.BundlesGenericModel
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.currentDate
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.initials
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.utils.goneViews

// Fills the review screen from the selected bundle; a null model leaves the screen as it is.
internal fun ReviewMobileBundleFragment.bindReviewFields(model: BundlesGenericModel?) {
    if (model == null) return
    with(binding.reviewPaymentPostpaidLayout)
    {
        // A missing nick falls back to an empty string, so the initials and title-case extensions
        // always get a non-null value.
        nameInitials.text = (model.nick ?: "").initials()
        nameOfPerson.text = (model.nick ?: "").toTitleCase()
        accountNumber.text = model.consumeNumber ?: ""
        bundleDescTv.text = model.packagesModel?.NAME
        validityValue.text = (model.packagesModel?.VALIDITY ?: "").toTitleCase()
        transactionDate.text = currentDate()
    }
    binding.componentContinueBtn.apply {
        // The charges background, charges text and info label are hidden on this continue-button
        // component.
        goneViews(
            viewBg,
            tvCharges,
            lblInfo
        )

        val bundleListModel = model.packagesModel
        totalAmount.text = bundleListModel?.LOAD.toString().formatAmount()
        val selectedAccountIndex =
            viewModel.selectedAccountPosition.value
        val selectedAccountCurrency =
            UserSession.accounts.getOrNull(selectedAccountIndex)?.currency
        ccy.text = selectedAccountCurrency ?: ""
    }
}
