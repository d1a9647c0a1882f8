/*
 * Supplies the same wrapped fragment on every call, as a producer function.
 */
package app.com.brd.ui.digitaltransaction.display

import androidx.fragment.app.Fragment

class FragmentSupplier(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
