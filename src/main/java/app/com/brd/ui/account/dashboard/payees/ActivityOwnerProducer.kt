/*
 * Returns the fragment's host activity when invoked, so view models can live in the activity's
 * store.
 */
package app.com.brd.ui.account.dashboard.payees

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class ActivityOwnerProducer(
    private val fragment: Fragment
) : Function0<FragmentActivity> {
    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
