/*
 * Lazily resolves CorporatePaymentConfirmDetailsViewModel through Koin for a fragment. The owner
 * supplies the ViewModelStore, and creation extras come from extrasProducer or fall back to the
 * fragment's defaults. The qualifier, the fragment's Koin scope and the parameter factory are
 * passed through unchanged.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.confirm

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class ConfirmViewModelProducer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    /**
     * resolveViewModel is Koin-internal API, hence the opt-in. ownerProducer runs on every invoke,
     * so each call reads the store of whatever owner it returns.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModel {
        val owner = ownerProducer.invoke()
        return resolveViewModel(
            CorporatePaymentConfirmDetailsViewModel::class,
            owner.viewModelStore,
            null,
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            fragment.getKoinScope(),
            parameters
        )
    }
}
