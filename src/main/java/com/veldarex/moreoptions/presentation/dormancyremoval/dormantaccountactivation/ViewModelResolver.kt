/*
 * Lazily builds a DormantAccountActivationViewModel through Koin when invoked, taking the store,
 * extras, qualifier and parameters from the supplied producers and the fragment.
 */
package com.veldarex.moreoptions.presentation.dormancyremoval.dormantaccountactivation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class ViewModelResolver(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: Function0<ViewModelStoreOwner>,
    private val extrasProducer: Function0<CreationExtras?>?,
    private val parameters: Function0<ParametersHolder>?,
) : Function0<DormantAccountActivationViewModel> {
    /**
     * Each call asks ownerProducer again, so a different owner changes which store backs the
     * result.
     */
    override fun invoke(): DormantAccountActivationViewModel {
        val owner = ownerProducer()
        val store = owner.viewModelStore
        // A null key leaves key choice to Koin; extras fall back to the fragment's defaults when
        // extrasProducer is absent or returns null, and the fragment's Koin scope supplies the
        // dependencies.
        return resolveViewModel(
            DormantAccountActivationViewModel::class,
            store,
            null,
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            fragment.getKoinScope(),
            parameters
        )
    }
}
