/*
 * Returns the host activity's default ViewModel factory, looked up at each invocation rather than
 * at construction; requireActivity throws IllegalStateException while the fragment is detached.
 */
package app.com.brd.ui.account.ministatement.detailministatement

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

/**
 * Provides an [Activity] [ViewModelProvider.Factory]
 */
class ActivityViewModelFactoryProvider(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
