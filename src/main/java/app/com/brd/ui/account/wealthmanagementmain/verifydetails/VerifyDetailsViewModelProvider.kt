/*
 * Resolves a VerifyDetailsViewModel through Koin each time it is invoked, keeping it in the
 * ViewModelStore of the owner produced at call time.
 */
package app.com.brd.ui.account.wealthmanagementmain.verifydetails

import org.koin.core.annotation.KoinInternalApi
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
class VerifyDetailsViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier? = null,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)? = null,
    private val parameters: (() -> ParametersHolder)? = null
) : () -> VerifyDetailsViewModel {
    override fun invoke(): VerifyDetailsViewModel {
        val vmStore = ownerProducer().viewModelStore
        // Uses the fragment's default creation extras when no extras producer was given.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // The Koin scope comes from the fragment, not from the store owner.
        val koinScope = fragment.getKoinScope()
        // The ViewModel key argument is null, and parameters is passed on as a producer rather
        // than invoked here.
        return resolveViewModel(
            VerifyDetailsViewModel::class,
            vmStore,
            null,
            extras,
            qualifier,
            koinScope,
            parameters
        )
    }
}
