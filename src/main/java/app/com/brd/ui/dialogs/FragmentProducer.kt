/*
 * Returns the fragment it was built with on every call.
 */
package app.com.brd.ui.dialogs

import androidx.fragment.app.Fragment

class FragmentProducer(private val thisViewModels: Fragment) : () -> Fragment {

    override fun invoke(): Fragment = thisViewModels
}
