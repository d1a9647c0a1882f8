/*
 * Ranks email rows by whether their target address equals the session email; every compared
 * element must be a GetEmailIDs.DataTable, or the cast throws.
 */
package app.com.brd.ui.sidemenu.settings.myalerts.myemailaddresses

import app.com.brd.data.models.myalertsmodels.GetEmailIDs
import com.veldarex.shared.data.api.helper.UserSession
import java.util.Comparator

/** Orders entries matching the signed-in user's email first. */
class SortedByDescendingEmailComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        // The arguments are swapped to make the order descending: if a matches and b does not,
        // compareValues(false, true) gives -1, so a sorts first. Two matches or two non-matches
        // give 0.
        return compareValues(
            (b as GetEmailIDs.DataTable).targetADDR == UserSession.email,
            (a as GetEmailIDs.DataTable).targetADDR == UserSession.email
        )
    }
}
