/*
 * Yields the host activity's ViewModelStore, so ViewModels stored through it are scoped to that
 * activity rather than the fragment.
 */
package app.com.brd.ui.account.dashboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
