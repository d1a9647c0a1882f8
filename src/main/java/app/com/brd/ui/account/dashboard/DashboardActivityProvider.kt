/*
 * Lets callers look up the fragment's host activity each time it is needed.
 */
package app.com.brd.ui.account.dashboard

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class DashboardActivityProvider(val fragment: Fragment) : () -> FragmentActivity {
  /**
   * requireActivity throws IllegalStateException if the fragment is not attached to an activity.
   */
  override fun invoke(): FragmentActivity = fragment.requireActivity()
}
