/*
 * Resolves the ReviewMobileBundleVM for a fragment through Koin and is shaped as a producer
 * function for deferred creation. The owner producer decides whose ViewModelStore holds the
 * instance. Extras from the caller replace the fragment's defaults when they are given. The
 * fragment's Koin scope, the optional qualifier and the parameter producer select the definition
 * and supply its arguments.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.reviewpay

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class ViewModelResolver(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: Function0<ViewModelStoreOwner>,
    private val extrasProducer: Function0<CreationExtras?>?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<ReviewMobileBundleVM> {
    override fun invoke(): ReviewMobileBundleVM {
        val owner = ownerProducer.invoke().viewModelStore
        return resolveViewModel(
            ReviewMobileBundleVM::class,
            owner,
            null,
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            fragment.getKoinScope(),
            parameters
        )
    }
}
