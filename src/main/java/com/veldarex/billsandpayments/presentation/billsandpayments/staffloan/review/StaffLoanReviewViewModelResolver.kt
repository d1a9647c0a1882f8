/*
 * Supplies a factory that obtains the staff loan review view model from Koin, using the fragment's
 * Koin scope and whatever view model store owner the producer returns. The file-level opt-in
 * covers the internal Koin API used here.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.veldarex.billsandpayments.presentation.billsandpayments.staffloan.review

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

/**
 * Resolves [StaffLoanReviewPaymentViewModel] through Koin in the [Fragment]'s scope.
 */
class StaffLoanReviewViewModelResolver(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {

    /**
     * Each call runs the owner and extras producers again. When no extras producer is given, or it
     * returns null, the fragment's default creation extras are used instead.
     */
    override fun invoke(): ViewModel = resolveViewModel(
        vmClass = StaffLoanReviewPaymentViewModel::class,
        viewModelStore = ownerProducer().viewModelStore,
        key = null,
        extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
        qualifier = qualifier,
        scope = fragment.getKoinScope(),
        parameters = parameters,
    )
}
