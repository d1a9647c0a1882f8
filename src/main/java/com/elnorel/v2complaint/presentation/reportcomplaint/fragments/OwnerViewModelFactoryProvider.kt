/*
 * Picks the ViewModel factory for a lazily produced owner: the owner's own default factory if it
 * offers one, otherwise the given fragment's default factory.
 */
package com.elnorel.v2complaint.presentation.reportcomplaint.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

private class OwnerViewModelFactoryProvider(
    private val ownerProducer: () -> Any?,
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The safe cast gives null for any owner without a default factory, including a null
        // owner, which triggers the fallback.
        val hasDefaultViewModelProviderFactory = ownerProducer() as? HasDefaultViewModelProviderFactory
        return hasDefaultViewModelProviderFactory?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
