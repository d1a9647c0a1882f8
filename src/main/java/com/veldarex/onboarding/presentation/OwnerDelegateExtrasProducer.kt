/*
 * Chooses CreationExtras in three steps: the caller's producer if it returns non-null extras, else
 * the lazily resolved owner's default extras, else CreationExtras.Empty.
 */
package com.veldarex.onboarding.presentation

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class OwnerDelegateExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        if (extras != null) {
            return extras
        }
        val owner = ownerDelegate.value
        // Only owners implementing HasDefaultViewModelProviderFactory carry default extras, so a
        // plain ViewModelStoreOwner falls through to Empty.
        val factory = (if (owner is HasDefaultViewModelProviderFactory) owner else null)
        if (factory != null) {
            return factory.defaultViewModelCreationExtras
        }
        return CreationExtras.Empty
    }

}
