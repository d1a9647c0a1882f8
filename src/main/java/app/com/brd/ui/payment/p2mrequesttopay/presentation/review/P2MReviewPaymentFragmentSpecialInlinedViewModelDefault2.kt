/*
 * Resolves P2MReviewPaymentViewModel through Koin each time it is invoked. The store comes from
 * ownerProducer, and the extras fall back to the fragment's defaults when the producer is missing
 * or yields null.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package app.com.brd.ui.payment.p2mrequesttopay.presentation.review

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class P2MReviewPaymentFragmentSpecialInlinedViewModelDefault2(private val fragment: Fragment,
        private val qualifier: Qualifier?,
        private val ownerProducer: () -> ViewModelStoreOwner,
        private val extrasProducer: (() -> CreationExtras?)?,
        private val parameters: ParametersDefinition?):
    Function0<P2MReviewPaymentViewModel> {
    override operator fun invoke(): P2MReviewPaymentViewModel {
        val viewModelStore = ownerProducer.invoke().viewModelStore
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // The fragment's Koin scope, together with the qualifier and parameters, selects which
        // definition builds the view model.
        val koinScope = fragment.getKoinScope()
        // Whether a fresh instance is built or an existing one is reused depends on the store
        // passed in.
        return resolveViewModel(P2MReviewPaymentViewModel::class, viewModelStore, null, extras, qualifier, koinScope, parameters)
    }
}
