/*
 * Orders one-bill entries alphabetically by nick, ignoring case by lowercasing in the US locale.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.onebillsavepayee.saveonebill

import com.veldarex.shared.data.model.paymentsmodels.GetOneBillPaymentList
import java.util.Locale

class GnbNickComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // A non-DTO item or a null nick throws; nicks that differ only in case compare equal.
        val s1 = (o1 as GetOneBillPaymentList.GnbBillListDTO).nick!!.lowercase(Locale.US)
        val s2 = (o2 as GetOneBillPaymentList.GnbBillListDTO).nick!!.lowercase(Locale.US)
        return compareValues(s1, s2)
    }
}
