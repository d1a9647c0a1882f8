/*
 * Resolves AggregatorPayBillViewModel through Koin in the ViewModelStore of whichever owner pro
 * returns, with the fragment's Koin scope supplying dependencies. Extras come from ext when it is
 * given, otherwise from the fragment's own defaults; q and pa are passed through unchanged.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.pay

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class ViewModelResolver(
    private val fragment: Fragment,
    private val q: Qualifier?,
    private val pro: Function0<ViewModelStoreOwner>,
    private val ext: Function0<CreationExtras>?,
    private val pa: Function0<ParametersHolder>?
) : Function0<ViewModel> {
    /**
     * pro and ext are called on every invoke, so the owner and extras are chosen at resolution
     * time, and an instance already held in that store is returned rather than rebuilt.
     */
    override fun invoke() = resolveViewModel(
        AggregatorPayBillViewModel::class,
        pro().viewModelStore,
        extras = ext?.invoke() ?: fragment.defaultViewModelCreationExtras,
        qualifier = q,
        scope = fragment.getKoinScope(),
        parameters = pa
    )
}
