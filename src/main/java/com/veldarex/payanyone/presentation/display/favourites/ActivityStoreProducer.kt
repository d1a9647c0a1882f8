/*
 * Supplies the host activity's ViewModelStore, so a fragment can share ViewModels scoped to that
 * activity.
 */
package com.veldarex.payanyone.presentation.display.favourites

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    /**
     * requireActivity throws when the fragment is not attached.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
