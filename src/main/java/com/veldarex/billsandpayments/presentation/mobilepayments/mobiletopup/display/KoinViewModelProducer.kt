/*
 * Resolves the top-up ViewModel on demand through Koin. It combines the store from the owner
 * producer, creation extras from the optional extras producer or the fragment's defaults, and the
 * fragment's Koin scope. The file-wide opt-in covers the Koin internal API used here.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.display

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

/**
 * Resolves [BNPMobileTopUpsViewModel] through the Koin scope of [fragment].
 */
internal class KoinViewModelProducer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // The owner producer decides where the ViewModel is kept; an activity store producer
        // shares one instance across that activity's fragments.
        val viewModelStore = ownerProducer().viewModelStore
        // A missing producer, or one that returns null, falls back to the fragment's own default
        // extras, not the activity's.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()

        return resolveViewModel(
            BNPMobileTopUpsViewModel::class, viewModelStore = viewModelStore, extras = extras, qualifier = qualifier,
            scope = scope, parameters = parameters
        )
    }
}
