/*
 * Resolves a DormancyContactVerificationViewModel through Koin each time it is invoked. It is a
 * function object, so it can feed a lazy delegate. The store owner and extras producers are called
 * during resolution, not at construction, so the ViewModelStore is looked up only when the view
 * model is first needed.
 */
package com.veldarex.moreoptions.presentation.dormancyremoval.contactverification

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
internal class DormancyContactVerificationViewModelProducer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> DormancyContactVerificationViewModel {
    override fun invoke(): DormancyContactVerificationViewModel {
        // Extras come from extrasProducer when one is given, otherwise from the fragment's default
        // creation extras. The scope is always the fragment's Koin scope.
        return resolveViewModel(
            DormancyContactVerificationViewModel::class,
            ownerProducer().viewModelStore,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            scope = fragment.getKoinScope(),
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
