/*
 * Writes an M-Tag model's consumer name, formatted number and initials into the fragment's payee
 * card, along with fixed M-Tag type and save-question texts.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.mtagconfirmdetails

import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.billsandpayments.mtag.domain.MTagDetailModel
import com.veldarex.shared.extensions.initials
import com.veldarex.shared.extensions.toTitleCase

// Fills the payee card with the details of the received M-Tag.
internal class MTagConfirmDetailsObserver(
    private val fragment: MTagConfirmDetailsFragment
) {

    suspend operator fun invoke(model: MTagDetailModel) {
        val payeeDetails = fragment.binding.payeeDetails
        // A null consumer name skips title-casing and initials, so null reaches both this and the
        // initials setText call.
        payeeDetails.payeeName.setText(model.consumerName?.toTitleCase())
        payeeDetails.accountNumber.setText(model.getFormattedConsumerNo())
        // Initials come from the title-cased name, the same text shown on the payee name line.
        payeeDetails.nameInitials.setText(model.consumerName?.toTitleCase()?.initials())
        payeeDetails.transactionType.setText(fragment.getString(R.string.m_tag))
        payeeDetails.tvQuestion.setText(fragment.getString(R.string.save_this_m_tag_id_for_future_payments))
    }
}
