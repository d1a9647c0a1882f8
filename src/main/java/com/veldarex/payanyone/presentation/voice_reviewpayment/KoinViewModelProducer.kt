/*
 * Resolves ReviewPaymentVoiceCommandViewModel through Koin for a fragment. Each call takes the
 * store from ownerProducer and picks the creation extras. It then passes these, with the
 * fragment's Koin scope, the qualifier and the parameters, to resolveViewModel, which reuses an
 * instance already in that store or creates one.
 */
package com.veldarex.payanyone.presentation.voice_reviewpayment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
public class KoinViewModelProducer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<ReviewPaymentVoiceCommandViewModel> {
    public override fun invoke(): ReviewPaymentVoiceCommandViewModel {
        val viewModelStore = ownerProducer().viewModelStore
        val extrasProducer = extrasProducer

        // The caller's extras win. Without a producer, the fragment's own default extras are used,
        // not the activity's as in ActivityCreationExtrasProducer.
        val extras = if (extrasProducer != null) {
            extrasProducer()
        } else {
            null
        } ?: fragment.defaultViewModelCreationExtras
        val koinScope = fragment.getKoinScope()

        return resolveViewModel(
            ReviewPaymentVoiceCommandViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = koinScope,
            parameters = parameters,
        )
    }
}
