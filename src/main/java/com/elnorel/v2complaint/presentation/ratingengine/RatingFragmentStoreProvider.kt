/*
 * Lazily supplies a ViewModelStore, asking the owner producer afresh on each invoke and returning
 * that owner's store.
 */
package com.elnorel.v2complaint.presentation.ratingengine

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class RatingFragmentStoreProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
