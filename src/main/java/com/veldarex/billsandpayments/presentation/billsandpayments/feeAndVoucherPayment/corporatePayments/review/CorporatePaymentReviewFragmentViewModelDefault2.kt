/*
 * Resolves CorporatePaymentReviewViewModel through Koin when invoked, using the owner producer's
 * ViewModelStore, the fragment's Koin scope, and the optional qualifier and parameters; opt-in
 * covers Koin internal API use.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.review

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

internal class CorporatePaymentReviewFragmentViewModelDefault2(
  private val fragment: Fragment,
  private val qualifier: Qualifier?,
  private val ownerProducer: () -> Any?,
  private val extrasProducer: (() -> Any?)?,
  private val parameters: (() -> ParametersHolder)?,
): () -> ViewModel {
  public override fun invoke(): ViewModel {
    // The owner producer's result must be a ViewModelStoreOwner; any other value, including null,
    // makes the cast throw.
    val viewModelStore: ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
    // A missing extras producer or a null result falls back to the fragment's default creation
    // extras; a non-null result of another type throws.
    val extras: CreationExtras = extrasProducer?.invoke() as CreationExtras? ?:
        fragment.defaultViewModelCreationExtras
    return resolveViewModel(
        vmClass = CorporatePaymentReviewViewModel::class,
        viewModelStore = viewModelStore,
        extras = extras,
        qualifier = qualifier,
        scope = fragment.getKoinScope(),
        parameters = parameters
    )
  }
}
