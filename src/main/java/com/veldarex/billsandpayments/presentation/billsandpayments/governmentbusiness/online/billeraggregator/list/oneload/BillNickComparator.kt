/*
 * Gives a Comparator that sorts bill list entries by nickname, ignoring letter case.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.oneload

import com.veldarex.shared.data.model.paymentsmodels.billaggregator.domain.GetOneBillPaymentLists
import java.util.Locale
import kotlin.Comparator
import kotlin.comparisons.compareValues

// Orders bills by their nickname, lowercased with the US locale.
class BillNickComparator<T> : Comparator<GetOneBillPaymentLists.DtOneBillList> {
    override fun compare(o1: GetOneBillPaymentLists.DtOneBillList, o2: GetOneBillPaymentLists.DtOneBillList): Int {
        // A fixed locale makes lowercasing the same on every device, so "Bill" and "bILL" compare
        // equal.
        val nickName1 = o1.nick.lowercase(Locale.US)
        val nickName2 = o2.nick.lowercase(Locale.US)
        // Equal nicknames return 0, so a stable sort keeps those entries in their input order.
        return compareValues(nickName1, nickName2)
    }
}
