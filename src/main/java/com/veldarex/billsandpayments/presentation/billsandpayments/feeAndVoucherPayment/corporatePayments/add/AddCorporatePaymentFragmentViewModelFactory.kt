/*
 * Resolves AddCorporatePaymentViewModel through Koin when invoked. It calls the owner supplier,
 * chooses creation extras, and passes them with the qualifier, the fragment's Koin scope and the
 * parameters supplier to resolveViewModel, which stores the instance in the owner's
 * ViewModelStore. The file-level opt-in permits Koin's internal API.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.add

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

internal class AddCorporatePaymentFragmentViewModelFactory(
    private val `$this`: Fragment,
    private val `$qualifier`: Qualifier?,
    private val `$owner`: Function0<ViewModelStoreOwner>,
    private val `$extras`: Function0<CreationExtras>?,
    private val `$parameters`: Function0<ParametersHolder>?
) : Function0<AddCorporatePaymentViewModel> {
  override fun invoke(): AddCorporatePaymentViewModel {
    // The owner supplier runs on every invoke, so the store comes from whichever owner it returns
    // at that moment.
    val owner: ViewModelStoreOwner = `$owner`.invoke()
    // Without an extras supplier, the fragment's default creation extras are used.
    val extras: CreationExtras = `$extras`?.invoke() ?: `$this`.defaultViewModelCreationExtras
    // The view model key is left at its default.
    return resolveViewModel(
        AddCorporatePaymentViewModel::class,
        owner.viewModelStore,
        extras = extras,
        qualifier = `$qualifier`,
        scope = `$this`.getKoinScope(),
        parameters = `$parameters`)
  }
}
