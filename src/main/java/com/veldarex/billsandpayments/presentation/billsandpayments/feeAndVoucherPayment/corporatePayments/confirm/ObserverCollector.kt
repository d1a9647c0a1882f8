/*
 * Receives each collected CorporatePaymentsNavModel and writes its payee details into the
 * fragment's binding: the name in title case, the company name, the reference number and the
 * name's initials.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.confirm

import com.veldarex.billsandpayments.domain.models.CorporatePaymentsNavModel
import com.veldarex.shared.extensions.initials
import com.veldarex.shared.extensions.toTitleCase

// Shows the payee details of each collected navigation model on the confirm screen.
internal class ObserverCollector(private val fragment: CorporatePaymentConfirmDetailsFragment) : suspend (CorporatePaymentsNavModel) -> Unit {

	override suspend fun invoke(model: CorporatePaymentsNavModel) {
		val step = collectBase + 91
		collectState = step % 128
		val entryStep = collectBase + 51
		collectState = entryStep % 128
		val binding = fragment.binding
		binding.tvName.text = model.name.toTitleCase()
		binding.tvCompanyName.text = model.companyName
		binding.refNo.text = model.referenceNumber
		// Initials are taken from the raw name, not from the title-cased text shown in tvName.
		binding.nameInitials.text = model.name.initials()
		val exitStep = collectState + 59
		collectBase = exitStep % 128
	}

	companion object {

		private var collectState = 0
		private var collectBase = 1
	}
}
