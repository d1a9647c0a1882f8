/*
 * Sorts bill list entries alphabetically by company name without regard to case.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments

import com.veldarex.shared.data.model.paymentsmodels.GetBillData

import java.util.Locale

internal class CompanyNameComparator : Comparator<GetBillData.GnbBillList> {
    override fun compare(first: GetBillData.GnbBillList, second: GetBillData.GnbBillList): Int {
        // The fixed US locale keeps lowercasing independent of the device's language settings.
        return compareValues(
            first.companyName.lowercase(Locale.US),
            second.companyName.lowercase(Locale.US)
        )
    }
}
