/*
 * Orders bill list entries by nick, ignoring case by lowercasing both with Locale.US; for example
 * "beta" sorts after "Alpha" because "alpha" precedes "beta".
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.paypro

import com.veldarex.shared.data.model.paymentsmodels.billaggregator.domain.GetOneBillPaymentLists
import java.util.Comparator
import java.util.Locale

public class NickComparator<T> : Comparator<GetOneBillPaymentLists.DtOneBillList> {

    override fun compare(t: GetOneBillPaymentLists.DtOneBillList, t1: GetOneBillPaymentLists.DtOneBillList): Int {
        return compareValues(t.nick.lowercase(Locale.US), t1.nick.lowercase(Locale.US))
    }
}
