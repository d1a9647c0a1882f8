/*
 * Picks the view-model factory from the owner when that owner has a default factory, otherwise the
 * fragment's own; a null owner falls back to the fragment.
 */
package com.elnorel.v2.presentation.mybugs.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProducer(
    private val ownerProducer: () -> Any?,
    private val fragment: Fragment
) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return (ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
