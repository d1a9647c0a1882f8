/*
 * Resolves SAInputDetailsViewModel through Koin when invoked, acting as a lazy producer for the
 * view model. The owner producer is called at invoke time, so the view model lives in the store of
 * whichever owner it returns, not necessarily the fragment's own. Qualifier and parameters pass
 * straight through, and the fragment's Koin scope supplies the dependencies.
 */
package app.com.brd.ui.smartaccount.accountinfo.inputdetails

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class SAInputDetailsFragmentViewModelDefault2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModel {
        val owner: () -> ViewModelStoreOwner = ownerProducer
        val resolveViewModel = resolveViewModel(
            SAInputDetailsViewModel::class,
            owner().viewModelStore,
            null,
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier,

            fragment.getKoinScope(),

            parameters
        )
        return resolveViewModel
    }

}
