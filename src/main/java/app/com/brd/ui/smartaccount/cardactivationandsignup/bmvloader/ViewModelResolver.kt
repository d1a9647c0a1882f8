/*
 * Resolves SABmvVerifyingViewModel through Koin on demand. An instance holds only the producers
 * and the fragment, and nothing is looked up until it is invoked. The file-level opt-in lets it
 * call Koin APIs marked internal.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package app.com.brd.ui.smartaccount.cardactivationandsignup.bmvloader

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

/**
 * View model resolver class
 */
class ViewModelResolver(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<SABmvVerifyingViewModel> {
    /**
     * Each call runs the owner producer and the extras producer again. If no extras producer is
     * given, the fragment's default creation extras are used. The parameters producer is passed
     * along without being run, and the fragment's Koin scope is used for the lookup.
     */
    override fun invoke() = resolveViewModel(
        SABmvVerifyingViewModel::class,
        ownerProducer().viewModelStore,
        extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
        qualifier = qualifier,
        scope = fragment.getKoinScope(),
        parameters = parameters
    )
}
