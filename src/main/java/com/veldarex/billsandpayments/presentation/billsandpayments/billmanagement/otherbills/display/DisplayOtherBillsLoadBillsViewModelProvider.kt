/*
 * Resolves the shared load-bills view model through Koin, using the store and extras chosen by the
 * caller's producers and the fragment's Koin scope.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.display

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.sharedmodels.LoadBillsSharedViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class DisplayOtherBillsLoadBillsViewModelProvider(private val fragment: Fragment, private val qualifier: Qualifier?,
        private val
        ownerProducer: Function0<ViewModelStoreOwner>, private val extrasProducer: Function0<CreationExtras>?, private
        val parameters: Function0<ParametersHolder>?) : Function0<LoadBillsSharedViewModel> {
    override fun invoke(): LoadBillsSharedViewModel {
        // Instances are kept in the returned owner's store, so which view models are shared
        // depends on the owner this producer returns.
        val viewModelStore = ownerProducer().viewModelStore
        // Without an extras producer, the fragment's own default extras are used, not the
        // activity's as in the activity extras provider.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // The optional qualifier and parameters are passed to Koin unchanged.
        return resolveViewModel(LoadBillsSharedViewModel::class, viewModelStore, extras = extras, qualifier = qualifier, scope = fragment.getKoinScope(), parameters = parameters)
    }
}
