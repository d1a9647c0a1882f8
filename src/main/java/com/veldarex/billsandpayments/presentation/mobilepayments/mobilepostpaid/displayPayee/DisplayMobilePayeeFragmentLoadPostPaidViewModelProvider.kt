/*
 * Creates LoadPostPaidBillsViewModel through Koin on demand. The owner producer decides which
 * ViewModelStore holds the instance. Creation extras come from the extras producer, or from the
 * fragment's own defaults when that is null. The fragment's Koin scope, the qualifier and the
 * parameters select and feed the definition. The file-level OptIn permits the calls into Koin's
 * internal API.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.displayPayee

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

// Resolves LoadPostPaidBillsViewModel through Koin in the owner's ViewModelStore.
class DisplayMobilePayeeFragmentLoadPostPaidViewModelProvider(private val fragment: Fragment, private val qualifier: Qualifier?, private val ownerProducer: Function0<ViewModelStoreOwner>, private val extrasProducer: Function0<CreationExtras?>?, private val parameters: Function0<ParametersHolder>?) : Function0<LoadPostPaidBillsViewModel> {
    override fun invoke(): LoadPostPaidBillsViewModel {
        // The owner producer runs on every call, so it must return a live owner. Later calls
        // against the same store return the already stored instance instead of building a new one.
        return resolveViewModel(LoadPostPaidBillsViewModel::class, ownerProducer.invoke().viewModelStore, null, (extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras), qualifier, fragment.getKoinScope(), parameters)
    }
}
