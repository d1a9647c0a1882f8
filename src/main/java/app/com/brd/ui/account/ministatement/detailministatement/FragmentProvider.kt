/*
 * Wraps one Fragment as a zero-argument function that returns that same instance on every call.
 */
package app.com.brd.ui.account.ministatement.detailministatement

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

/*
* Provides a [Fragment]
*/
class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
