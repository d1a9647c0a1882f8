/*
 * Resolves a BMVScanDialogViewModel through Koin each time it is invoked. Each call asks
 * ownerProducer for its ViewModelStore and takes creation extras from extrasProducer, or from the
 * fragment's defaults when that producer is null. It then passes the qualifier, the fragment's
 * Koin scope and the optional parameters to resolveViewModel.
 */
package com.veldarex.moreoptions.presentation.bmv.bmvscan

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

@OptIn(org.koin.core.annotation.KoinInternalApi::class)
class BMVScanDialogFragmentSpecialViewModelDefault2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        val viewModelStore = ownerProducer().viewModelStore
        // The key argument is null, which leaves the store key to resolveViewModel.
        return resolveViewModel(
            BMVScanDialogViewModel::class,
            viewModelStore,
            null,
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            fragment.getKoinScope(),
            parameters
        )
    }
}
