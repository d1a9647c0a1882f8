package com.elnorel.v2.presentation.reportissue.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

/**
 * Return the owner's default factory if the owner is a
 * HasDefaultViewModelProviderFactory, otherwise the fragment's default factory.
 */
private class ViewModelFactoryProvider(
    private val ownerProducer: () -> Any, private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The owner is produced again on every call; nothing is cached.
        val owner = ownerProducer()
        // The safe cast gives null for owners without a default factory, and the elvis then falls
        // back to the fragment's factory.
        val factoryPromise: ViewModelProvider.Factory =
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
        return factoryPromise
    }
}
