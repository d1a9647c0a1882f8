/*
 * Each call returns the same wrapped fragment it was built with.
 */
package app.com.brd.ui.account.login

import androidx.fragment.app.Fragment

class ViewModelOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
