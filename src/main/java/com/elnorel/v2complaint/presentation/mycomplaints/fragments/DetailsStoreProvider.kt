/*
 * Turns an owner producer into a store producer: each call runs the producer again and returns
 * that owner's ViewModelStore.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class DetailsStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
