/*
 * Resolves the DashboardViewModel through Koin when invoked, storing it in the view model store of
 * whichever owner the owner producer returns. Passing the activity as owner lets several fragments
 * of that activity share one instance.
 */
package app.com.brd.ui.account.dashboard.payees

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.com.brd.ui.account.dashboard.DashboardViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import org.koin.viewmodel.resolveViewModel

class ViewModelProducer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: Function0<ViewModelStoreOwner>,
    private val extrasProducer: Function0<CreationExtras>?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<DashboardViewModel> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): DashboardViewModel {
        val owner = ownerProducer.invoke()
        val vmStore = owner.viewModelStore
        // Creation extras come from the explicit producer if given, else from the owner when it is
        // a ComponentActivity, else from the fragment itself.
        val creationExtras: CreationExtras = extrasProducer?.invoke()
            ?: (owner as? ComponentActivity)?.defaultViewModelCreationExtras
            ?: fragment.defaultViewModelCreationExtras
        // The Koin scope is always the fragment's, even when the store belongs to the activity.
        val koinScope: Scope = fragment.getKoinScope()
        return resolveViewModel(
            DashboardViewModel::class,
            vmStore,
            null,
            creationExtras,
            qualifier,
            koinScope,
            parameters
        )
    }
}
