/*
 * Resolves the WealthManagementMainDisplayViewModel through Koin each time it is invoked, so it
 * can serve as a lazy factory. The store comes from ownerProducer, creation extras come from
 * extrasProducer or, when that is null, from the fragment's defaultViewModelCreationExtras, and
 * the scope is the fragment's Koin scope. The qualifier and parameters are passed through
 * unchanged so Koin can choose and build the definition.
 */
package app.com.brd.ui.account.wealthmanagementmain.display

import org.koin.core.annotation.KoinInternalApi
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
class ViewModelProducer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<WealthManagementMainDisplayViewModel> {

    override fun invoke(): WealthManagementMainDisplayViewModel {
        return resolveViewModel(
            vmClass = WealthManagementMainDisplayViewModel::class,
            viewModelStore = ownerProducer().viewModelStore,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters,
        )
    }
}
