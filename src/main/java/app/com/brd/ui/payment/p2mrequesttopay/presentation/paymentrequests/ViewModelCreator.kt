/*
 * Resolves a P2MPaymentRequestViewModel through Koin's resolveViewModel each time it is invoked.
 * It uses the store of the owner returned by ownerProducer, the fragment's Koin scope, and the
 * given qualifier and parameters. The producers are called on every invoke rather than once at
 * construction.
 */
package app.com.brd.ui.payment.p2mrequesttopay.presentation.paymentrequests

import android.content.ComponentCallbacks
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class ViewModelCreator(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> P2MPaymentRequestViewModel {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): P2MPaymentRequestViewModel {
        val viewModel = resolveViewModel(
            P2MPaymentRequestViewModel::class,
            ownerProducer().viewModelStore,
            null,
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            (fragment as ComponentCallbacks).getKoinScope(),
            parameters,
        )
        return viewModel
    }
}
