/*
 * Resolves the telco bundles selection view model through Koin each time it is invoked. The owner
 * producer, and the extras producer when one is given, are called on every invocation; without an
 * extras producer, the fragment's default creation extras are used. The Koin scope comes from the
 * fragment, and the qualifier and parameters pass through unchanged.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.display

import android.content.ComponentCallbacks
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

internal class TelcoBundlesSelectionFragmentViewModelProvider(
    private val thisViewModel: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        val fragment: Fragment = thisViewModel
        // The view model is stored in the ViewModelStore of whatever owner the producer returns,
        // which need not be this fragment.
        val owner = ownerProducer.invoke().viewModelStore
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val koinScope = (fragment as ComponentCallbacks).getKoinScope()
        // The key argument is null, so the resolved view model is identified by its class and
        // qualifier alone.
        return resolveViewModel(
            TelcosBundlesSelectionViewModel::class,
            owner,
            null,
            extras,
            qualifier,
            koinScope,
            parameters
        )
    }
}
