/*
 * Resolves the add-mobile-top-up view model through Koin when invoked. The store comes from the
 * owner producer, which defaults to the fragment itself. Extras come from the optional producer or
 * else the fragment's defaults, and the Koin scope is taken from the fragment.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.addmobiletopup

import android.content.ComponentCallbacks
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class BNPAddMobileTopUpViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier? = null,
    private val ownerProducer: () -> ViewModelStoreOwner = { fragment },
    private val extrasProducer: (() -> CreationExtras)? = null,
    private val parameters: ParametersDefinition? = null
) : () -> BNPAddMobileTopUpViewmodel {

    override fun invoke(): BNPAddMobileTopUpViewmodel {
        val owner = ownerProducer()
        val store = owner.viewModelStore
        val extras =
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val modelClass = BNPAddMobileTopUpViewmodel::class
        // The cast exposes the fragment as ComponentCallbacks, the type that Koin's getKoinScope
        // extension is declared on.
        val koinScope = (fragment as ComponentCallbacks).getKoinScope()
        // The qualifier and parameters pass through unchanged, selecting and building the matching
        // Koin definition.
        return resolveViewModel(
            modelClass,
            store,
            extras = extras,
            qualifier = qualifier,
            scope = koinScope,
            parameters = parameters
        )
    }
}
