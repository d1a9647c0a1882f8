/*
 * Resolves BranchTransactionViewModel through Koin's resolveViewModel. It uses the view model
 * store of the owner the producer returns, creation extras that fall back to the fragment's
 * defaults, and the fragment's Koin scope. The file-level opt-in is needed because these calls use
 * Koin's internal API.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package app.com.brd.ui.sidemenu.settings.branchtransaction

import android.content.ComponentCallbacks

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

@Suppress("FunctionName", "PropertyName")
/**
 * View model factory inlined from Koin's `viewModel` delegate for [BranchTransactionViewModel].
 */
class BranchTransactionViewModelResolver(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: Function0<ViewModelStoreOwner>,
    private val extrasProducer: Function0<CreationExtras>?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<ViewModel> {

    override fun invoke(): ViewModel {
        // With the fragment passed as owner, the view model lives as long as the fragment's store.
        val viewModelStore: ViewModelStore = ownerProducer().viewModelStore
        // When no extras producer is given, the fragment's default creation extras are used.
        val extras: CreationExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // The null key leaves the store key to Koin, and the fragment supplies the scope that
        // definitions are looked up in.
        return resolveViewModel(
            BranchTransactionViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            (fragment as ComponentCallbacks).getKoinScope(),
            parameters
        )
    }

}
