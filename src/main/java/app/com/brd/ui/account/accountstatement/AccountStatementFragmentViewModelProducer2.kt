/*
 * Resolves AccountStatementViewModel through Koin for a fragment. On each invoke it takes the
 * ViewModelStore from ownerProducer and creation extras from extrasProducer or the fragment. It
 * then passes these to resolveViewModel together with the qualifier, the fragment's Koin scope and
 * the optional parameters producer. Which owner supplies the store is decided entirely by
 * ownerProducer.
 */
package app.com.brd.ui.account.accountstatement

import org.koin.core.annotation.KoinInternalApi
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
class AccountStatementFragmentViewModelProducer2(
    private val viewModelFragment: Fragment,
    private val viewModelQualifier: Qualifier?,
    private val ownerProducer: Function0<ViewModelStoreOwner>,
    private val extrasProducer: Function0<CreationExtras?>?,
    private val parametersProducer: Function0<ParametersHolder>?
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        val viewModelStore = ownerProducer().viewModelStore
        // The fragment's default extras are used both when no producer is given and when the
        // producer returns null.
        val extras = extrasProducer?.invoke() ?: viewModelFragment.defaultViewModelCreationExtras
        val koinScope = viewModelFragment.getKoinScope()
        return resolveViewModel(
            AccountStatementViewModel::class,
            viewModelStore,
            null,
            extras,
            viewModelQualifier,
            koinScope,
            parametersProducer
        )
    }
}
