/*
 * Resolves TransactionDetailsViewModel through Koin when invoked. It uses the ViewModelStore from
 * the owner producer, the supplied creation extras or the fragment's defaults, and the fragment's
 * Koin scope. The qualifier and parameters are passed through as given.
 */
package com.veldarex.payanyone.presentation.transactiondetails

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class TransactionDetailsFragmentViewModelProducer(
        private val fragment: Fragment,
        private val qualifier: Qualifier?,
        private val ownerProducer: Function0<ViewModelStoreOwner>,
        private val extrasProducer: Function0<CreationExtras?>?,
        private val parameters: Function0<ParametersHolder>?
): Function0<TransactionDetailsViewModel> {
  @OptIn(KoinInternalApi::class)
  override operator fun invoke(): TransactionDetailsViewModel {
    // The owner is asked on every call, so the store belongs to whichever owner the supplied
    // producer returns.
    val viewModelStore = ownerProducer.invoke().viewModelStore
    // A null producer and a null result both fall back to the fragment's default extras.
    val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
    val koinScope = fragment.getKoinScope()
    // The third argument, the key, is passed as null.
    return resolveViewModel(TransactionDetailsViewModel::class, viewModelStore, null, extras, qualifier,
            koinScope, parameters)
  }

}
