/*
 * Builds the payee details view model through Koin. The supplied owner provides the store, extras
 * come from the producer or the fragment's defaults, and the fragment's Koin scope is used. These
 * pieces, the optional qualifier and the parameters are passed together to resolveViewModel on
 * each invoke.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.payeedetails

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

internal class KoinViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: () -> ParametersHolder
) : Function0<MobilePayeeDetailsViewModel> {
    override fun invoke(): MobilePayeeDetailsViewModel {
        // The owner sets the view model's lifetime: a fragment owner ties it to the fragment, and
        // an activity owner shares it with the activity.
        val viewModelStore = ownerProducer().viewModelStore
        // The fallback is the fragment's defaults, not the activity's, even when the owner is the
        // activity.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // A null qualifier selects the unqualified definition.
        return resolveViewModel(
            vmClass = MobilePayeeDetailsViewModel::class,
            viewModelStore = viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters,
        )
    }
}
