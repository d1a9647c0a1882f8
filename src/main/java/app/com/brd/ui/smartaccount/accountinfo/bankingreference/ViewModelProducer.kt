/*
 * Builds the factory lambda that yields SABankingPreferenceViewModel for a fragment through Koin.
 * Each invoke reads the store of whatever owner ownerProducer returns, picks the creation extras,
 * and resolves the view model in the fragment's Koin scope with the given qualifier and
 * parameters. The file-level opt-in is required because these Koin calls are internal API.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package app.com.brd.ui.smartaccount.accountinfo.bankingreference

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

// Resolves SABankingPreferenceViewModel through the fragment's Koin scope,
// falling back to the fragment's default creation extras when none are supplied.
internal class ViewModelProducer<T : Fragment>(
    private val fragment: T,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ViewModel {
    /**
     * Extras come from extrasProducer when it returns a non-null value. If that producer is absent
     * or returns null, the fragment's default creation extras are used.
     */
    override fun invoke(): ViewModel = resolveViewModel(
        vmClass = SABankingPreferenceViewModel::class,
        viewModelStore = ownerProducer().viewModelStore,
        key = null,
        extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
        qualifier = qualifier,
        scope = fragment.getKoinScope(),
        parameters = parameters
    )
}
