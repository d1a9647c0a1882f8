/*
 * Returns the same fragment on every call, for use as an owner producer.
 */
package app.com.brd.ui.smartaccount.accountinfo.selectbranch

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val fragment: Fragment): () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
