/*
 * Orders bills by company name, ignoring case, using US-locale lowercasing.
 */
package app.com.brd.ui.localsearch

import com.veldarex.shared.data.model.paymentsmodels.GetBillData
import java.util.Locale

class BillCompanyNameComparator<T> : Comparator<T> {
    override fun compare(left: T, right: T): Int {
        // Each argument is cast to GnbBillList, so elements of any other type throw
        // ClassCastException.
        return compareValues(
            (left as GetBillData.GnbBillList).companyName.lowercase(Locale.US),
            (right as GetBillData.GnbBillList).companyName.lowercase(Locale.US)
        )
    }
}
