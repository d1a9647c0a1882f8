/*
 * Returns the hosting activity's view-model store, so view models kept there belong to the
 * activity rather than this fragment.
 */
package com.veldarex.payanyone.presentation.select_bank

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        val owner = fragment.requireActivity()
        return owner.viewModelStore
    }
}
