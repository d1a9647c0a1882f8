/*
 * Orders bill list entries by nick, ignoring case under Locale.US; compareValues puts a null nick
 * before every non-null one.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.mtagdisplay

import com.veldarex.shared.data.model.paymentsmodels.GetOneBillPaymentList
import java.util.Comparator
import java.util.Locale
import kotlin.comparisons.compareValues

class NickComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int {
        // Both arguments are cast to GnbBillListDTO, so any other element type throws
        // ClassCastException.
        val nick = (first as GetOneBillPaymentList.GnbBillListDTO).nick
        val lowerCase = nick?.lowercase(Locale.US)
        val nick2 = (second as GetOneBillPaymentList.GnbBillListDTO).nick
        val str = nick2?.lowercase(Locale.US)
        return compareValues(lowerCase, str)
    }
}
