/*
 * Orders bill list entries by their nick, ignoring letter case.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.kuickpay

import com.veldarex.shared.data.model.paymentsmodels.billaggregator.domain.GetOneBillPaymentLists
import java.util.Comparator
import java.util.Locale
import kotlin.comparisons.compareValues

class NickComparator : Comparator<GetOneBillPaymentLists.DtOneBillList> {
    override fun compare(o1: GetOneBillPaymentLists.DtOneBillList, o2: GetOneBillPaymentLists.DtOneBillList): Int {
        // Lowercasing with Locale.US keeps the order independent of the device locale; for example
        // "Zeta" and "alpha" become "zeta" and "alpha", so alpha sorts first.
        return compareValues(o1.nick.lowercase(Locale.US), o2.nick.lowercase(Locale.US))
    }
}
