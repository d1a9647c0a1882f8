/*
 * Resolves the select-branch view model through Koin each time it is invoked. Every call asks the
 * owner producer for a view model store and chooses the creation extras. Koin then returns the
 * instance already held in that store, or builds one in the fragment's Koin scope.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package app.com.brd.ui.smartaccount.accountinfo.selectbranch

import androidx.fragment.app.Fragment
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
    private val extrasProducer: (() -> CreationExtras)?,
    private val pf: (() -> ParametersHolder)?
) : () -> SASelectBranchViewModel {
    override fun invoke(): SASelectBranchViewModel {
        val owner = ownerProducer.invoke()
        val viewModelStore = owner.viewModelStore
        // When no extras producer was given, this falls back to the fragment's default extras.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()

        return resolveViewModel(
            SASelectBranchViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = pf
        )
    }
}
