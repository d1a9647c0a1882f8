/*
 * Resolves the ViewModelStore from a lazily produced owner, which must implement
 * ViewModelStoreOwner, or the cast throws.
 */
package com.elnorel.v2complaint.presentation.reportcomplaint.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreProvider(private val ownerProducer: () -> Any?) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
