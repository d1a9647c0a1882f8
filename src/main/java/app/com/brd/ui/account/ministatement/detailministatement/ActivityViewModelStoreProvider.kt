/*
 * Hands out the host activity's ViewModelStore, so ViewModels resolved against it can be shared
 * across that activity's fragments and outlive this fragment.
 */
package app.com.brd.ui.account.ministatement.detailministatement

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

/*
* Provides an [Activity] [ViewModelStore]
*/
class ActivityViewModelStoreProvider(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
