/*
 * Resolves BillDetailsViewModel through Koin's resolveViewModel. The owner producer decides which
 * ViewModelStore keeps the instance. Creation extras come from the given producer, or otherwise
 * from the fragment. The Koin scope is taken from the fragment, and the qualifier and parameters
 * pass through unchanged.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.details

import android.content.ComponentCallbacks
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class BillDetailsViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: Function0<ViewModelStoreOwner>,
    private val extrasProducer: Function0<CreationExtras>?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<BillDetailsViewModel> {

    override fun invoke(): BillDetailsViewModel {
        val viewModelStore = ownerProducer.invoke().viewModelStore
        // Unlike the activity extras producer, the fallback here is the fragment's own default
        // extras, not the activity's.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // The fragment is used as ComponentCallbacks so that Koin's Android extension can locate
        // its scope.
        val koinScope = (fragment as ComponentCallbacks).getKoinScope()
        return resolveViewModel(
            BillDetailsViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            koinScope,
            parameters
        )
    }
}
