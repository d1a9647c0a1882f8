/*
 * Resolves an SAInputMobileViewModel through Koin each time it is invoked as a function. The store
 * comes from ownerProducer at call time, so the model lives in whichever owner's store that
 * producer returns. Resolution uses the fragment's Koin scope, the optional qualifier and the
 * optional parameters. The file-wide opt-in covers the Koin internal API used here.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package app.com.brd.ui.smartaccount.accountinfo.inputmobile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class FragmentViewModelProvider(
        private val fragment: Fragment,
        private val qualifier: Qualifier?,
        private val ownerProducer: () -> ViewModelStoreOwner,
        private val extrasProducer: (() -> CreationExtras?)?,
        private val parameters: (() -> ParametersHolder)?) : () -> ViewModel {
    override fun invoke(): ViewModel {
        val viewModelStore = ownerProducer.invoke().viewModelStore
        // Caller-supplied extras take priority; a missing producer or a null result falls back to
        // the fragment's default creation extras.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        return resolveViewModel(
                SAInputMobileViewModel::class,
                viewModelStore = viewModelStore,
                extras = extras,
                qualifier = qualifier,
                scope = scope,
                parameters = parameters
        )
    }
}
